/*
 * Holds one league stage: its stage type and the groups within it.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.LeagueStageType

data class RankLeagueStageEntity(
    val type: LeagueStageType,
    val leagueGroups: List<LeagueGroupEntity>
)
