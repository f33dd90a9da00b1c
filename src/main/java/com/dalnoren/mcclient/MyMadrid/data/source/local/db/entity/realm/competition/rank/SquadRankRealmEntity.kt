/*
 * Defines an embedded Realm object, stored as SquadRank, that holds one contestant's standings
 * row: identifiers, rank, points, and match and goal counts, all as strings.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Because it is embedded, each instance belongs to one parent object and cannot be queried or
 * saved on its own.
 */
@RealmClass(embedded = true, name = "SquadRank")
open class SquadRankRealmEntity : RealmObject() {
    var contestantClubName: String
    var contestantCode: String
    var contestantName: String
    var contestantOptaId: String
    var contestantOptaLegacyId: String
    var contestantShortName: String
    var goalDifference: String
    var goalsAgainst: String
    var goalsFor: String
    var lastRank: String
    var lastSix: String
    var matchesDrawn: String
    var matchesLost: String
    var matchesPlayed: String
    var matchesWon: String
    var points: String
    var rank: String
    var rankStatus: String

    /**
     * Every field starts as an empty string, so an unfilled row reads as blanks rather than zeros.
     */
    init {
        rank = ""
        rankStatus = ""
        lastRank = ""
        contestantOptaId = ""
        contestantOptaLegacyId = ""
        contestantName = ""
        contestantShortName = ""
        contestantClubName = ""
        contestantCode = ""
        points = ""
        matchesPlayed = ""
        matchesWon = ""
        matchesLost = ""
        matchesDrawn = ""
        goalsFor = ""
        goalsAgainst = ""
        goalDifference = ""
        lastSix = ""
    }
}
