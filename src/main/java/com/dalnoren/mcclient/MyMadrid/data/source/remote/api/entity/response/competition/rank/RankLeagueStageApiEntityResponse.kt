package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import kotlinx.serialization.Serializable

/**
 * One stage of a league table: its type name (see toLeagueStageType) and its groups. Absent keys
 * decode to null.
 */
@Serializable
data class RankLeagueStageApiEntityResponse(
    val type: String? = null,
    val leagueGroups: List<LeagueGroupApiEntityResponse>? = null
)
