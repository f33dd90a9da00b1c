/*
 * Defines an embedded Realm object, stored as ScoreExtraTime, with two text fields.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "ScoreExtraTime")
open class ScoreExtraTimeRealmEntity : RealmObject() {
    var id: String
    var number: String

    /**
     * Both fields start as empty strings, so neither is null.
     */
    init {
        number = ""
        id = ""
    }
}
