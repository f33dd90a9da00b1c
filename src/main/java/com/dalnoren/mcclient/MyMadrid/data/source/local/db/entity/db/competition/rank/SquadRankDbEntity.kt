/*
 * Holds one contestant's row in a standings table. Every value is a String that starts empty,
 * including counts such as points, matches and goals.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class SquadRankDbEntity : BaseDbEntity() {
    var rank: String = ""
    var rankStatus: String = ""
    var lastRank: String = ""
    var contestantOptaId: String = ""
    var contestantOptaLegacyId: String = ""
    var contestantName: String = ""
    var contestantShortName: String = ""
    var contestantClubName: String = ""
    var contestantCode: String = ""
    var points: String = ""
    var matchesPlayed: String = ""
    var matchesWon: String = ""
    var matchesLost: String = ""
    var matchesDrawn: String = ""
    var goalsFor: String = ""
    var goalsAgainst: String = ""
    /**
     * Stored on its own and never derived here from goalsFor and goalsAgainst, so nothing checks
     * that the three agree.
     */
    var goalDifference: String = ""
    var lastSix: String = ""
}
