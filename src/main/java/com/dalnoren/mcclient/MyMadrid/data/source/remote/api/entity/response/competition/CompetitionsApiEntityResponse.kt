/*
 * Wraps the per-season competition groups that the remote API returns.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition

import com.dalnoren.mcclient.MyMadrid.shared.serialization.CompetitionsBySeasonSerializer
import kotlinx.serialization.Serializable

/**
 * CompetitionsBySeasonSerializer replaces the generated serializer for this class.
 */
@Serializable(with = CompetitionsBySeasonSerializer::class)
data class CompetitionsApiEntityResponse(
    val data: List<CompetitionsBySeasonApiEntityResponse>
)
