/*
 * Realm entity stored under a unique key, holding a mixed-type RealmAny list tagged by ownerClass;
 * it declares its own createTimestamp without implementing BaseRealmEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm

import io.realm.RealmAny
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass(name = "RealmKeyEntity")
open class RealmKeyEntity : RealmObject() {

    @PrimaryKey
    var key: String = ""

    @Required
    @Index
    var ownerClass: String = ""

    var items: RealmList<RealmAny> = RealmList()

    var createTimestamp: Long = 0

}
