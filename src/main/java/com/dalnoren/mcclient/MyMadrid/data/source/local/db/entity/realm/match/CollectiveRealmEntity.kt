/*
 * Embedded Realm object with an optional discount and start time, stored only inside a parent
 * object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "Collective", embedded = true)
open class CollectiveRealmEntity : RealmObject() {
    var discount: Int? = null
    var startDateTime: Long? = null
}
