/*
 * Embedded minute and second pair that exists only inside its parent object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "Time")
open class MatchTimeRealmEntity : RealmObject() {
    var minute: Int = 0
    var second: Int = 0
}
