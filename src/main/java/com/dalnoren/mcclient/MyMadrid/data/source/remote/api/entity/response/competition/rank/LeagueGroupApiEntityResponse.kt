/*
 * Deserializes one league group together with its squad rankings.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import kotlinx.serialization.Serializable

/**
 * squadsRanks has no default, so decoding fails when that key is missing.
 */
@Serializable
data class LeagueGroupApiEntityResponse(
    val groupId: String? = null,
    val groupName: String? = null,
    val squadsRanks: List<SquadRankApiEntityResponse>,
)
