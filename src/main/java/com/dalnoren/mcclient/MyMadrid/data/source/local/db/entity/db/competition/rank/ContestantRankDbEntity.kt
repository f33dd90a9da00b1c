/*
 * Holds one contestant's identity and per-period scores as listed in a knockout stage. Identity
 * fields start as empty strings, while every score is a nullable String, so a missing period stays
 * null rather than zero.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class ContestantRankDbEntity: BaseDbEntity() {
    var optaLegacyId: String = ""
    var optaId: String = ""
    var name: String = ""
    var shortName: String = ""
    var officialName: String = ""
    var code: String = ""
    var type: String = ""
    var country: String = ""
    var scoresFirstQuarter: String? = null
    var scoresSecondQuarter: String? = null
    var scoresThirdQuarter: String? = null
    var scoresFourthQuarter: String? = null
    var scoresHalfTime: String? = null
    var scoresFullTime: String? = null
    var scoresExtraTime: String? = null
    /**
     * A list of extra-time scores, kept next to the single scoresExtraTime string.
     */
    var scoresExtraTimes: List<ScoreExtraTimeDbEntity>? = null
    var scoresPenalties: String? = null
    var scoreTotal: String? = null
}
