/*
 * Describes one side of a match: its identifiers, names, type, score and optional penalty-shootout
 * and scorer lists. It does not extend BaseDbEntity and is held inside MatchDbEntity.contestants.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

class ContestantDbEntity {
    var id: String = ""
    var optaLegacyId: String = ""
    var optaId: String = ""
    var name: String = ""
    var shortName: String? = null
    var officialName: String? = null
    var code: String? = null
    var type: String = ""
    var country: String? = null
    var score: String? = null
    var scoresPenalties : String? = null
    var scoresPenaltiesTimeline: List<ScoresPenaltiesItemDbEntity>? = null
    var scorers: List<ScorerDbEntity>? = null
}
