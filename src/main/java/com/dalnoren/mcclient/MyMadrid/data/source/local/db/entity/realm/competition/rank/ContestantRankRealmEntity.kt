/*
 * Holds one contestant's names, codes and per-period scores as an embedded Realm object, so it is
 * stored only inside a parent object, such as the contestants list of RankKoStageRealmEntity, and
 * never on its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "ContestantRank", embedded = true)
open class ContestantRankRealmEntity: RealmObject() {

    var optaLegacyId: String
    var optaId: String
    var name: String
    var shortName: String
    var officialName: String
    var code: String
    var type: String
    var country: String
    var scoreTotal: String? = null
    var scoresExtraTime: String? = null
    var scoresExtraTimes: RealmList<ScoreExtraTimeRealmEntity>
    var scoresFirstQuarter: String? = null
    var scoresFourthQuarter: String? = null
    var scoresFullTime: String? = null
    var scoresHalfTime: String? = null
    var scoresPenalties: String? = null
    var scoresSecondQuarter: String? = null
    var scoresThirdQuarter: String? = null

    /**
     * Non-null fields start as empty strings and an empty list, so a newly created object never
     * holds null in them; the nullable score fields stay null until set.
     */
    init {
        optaLegacyId = ""
        optaId = ""
        name = ""
        shortName = ""
        officialName = ""
        code = ""
        type = ""
        country = ""
        scoresExtraTimes = RealmList()
    }

}
