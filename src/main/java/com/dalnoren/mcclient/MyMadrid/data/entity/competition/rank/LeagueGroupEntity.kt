/*
 * Pairs a group id with its squad rankings; groupName defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

data class LeagueGroupEntity(
    val groupId: String,
    val groupName: String? = null,
    val squadsRanks: List<SquadRankEntity>
)
