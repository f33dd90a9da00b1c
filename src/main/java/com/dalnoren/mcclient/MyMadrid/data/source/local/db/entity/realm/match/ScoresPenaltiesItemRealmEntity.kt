/*
 * Embedded Realm record stored under the schema name ScoresPenalties for one penalty entry; it has
 * no primary key and exists only inside its parent object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "ScoresPenalties")
open class ScoresPenaltiesItemRealmEntity : RealmObject() {
    var penaltySequenceIndex: Int = 0
    var playerOptaId: String = ""
    var playerOptaLegacyId: String = ""
    /**
     * Nullable, so a null here stays distinct from the false default.
     */
    var isScored: Boolean? = false
    var updateDateTime: String = ""
}
