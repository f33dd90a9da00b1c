/*
 * Embedded Realm record for one side of a match, holding identity, naming, type and country, plus
 * score data. Scorers and the penalty-shootout timeline are nested lists of embedded entries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(name = "Contestant", embedded = true)
open class ContestantRealmEntity : RealmObject() {
    @Required
    var id: String = ""
    var optaId: String = ""
    var optaLegacyId: String = ""
    var code: String? = null
    var name: String = ""
    var officialName: String? = null
    var shortName: String? = null
    var type: String = ""
    var country: String? = null
    var score: String? = null
    var scorers: RealmList<ScorerRealmEntity>? = null
    /**
     * The penalty score is one optional String, kept apart from the per-kick timeline list below.
     */
    var scoresPenalties: String? = null
    var scoresPenaltiesTimeline: RealmList<ScoresPenaltiesItemRealmEntity>? = null
}
