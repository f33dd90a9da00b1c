/*
 * Embedded scorer record that pairs a name with an optional list of embedded goal entries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "Scorer")
open class ScorerRealmEntity : RealmObject() {

    var name: String = ""
    var goals: RealmList<ScorerGoalRealmEntity>? = null
}
