/*
 * One team's standings row, with every count and score held as a string, so callers must parse
 * them before doing arithmetic.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus

data class SquadRankEntity(
    val rank: String,
    val rankStatus: RankStatus? = null,
    val lastRank: String,
    val contestantOptaId: String,
    val contestantOptaLegacyId: String,
    val contestantName: String,
    val contestantShortName: String,
    val contestantClubName: String,
    val contestantCode: String,
    val points: String,
    val matchesPlayed: String,
    val matchesWon: String,
    val matchesLost: String,
    val matchesDrawn: String,
    val goalsFor: String,
    val goalsAgainst: String,
    val goalDifference: String,
    val lastSix: String
)
