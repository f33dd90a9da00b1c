/*
 * Embedded single goal with its minute kept as text and an optional type.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "ScorerGoal")
open class ScorerGoalRealmEntity : RealmObject() {

    var minute: String = ""
    var type: String? = null
}
