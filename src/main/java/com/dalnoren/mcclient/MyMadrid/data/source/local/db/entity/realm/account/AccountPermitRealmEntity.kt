/*
 * Embedded Realm object holding a single optional string; it exists only inside the object that
 * owns it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountPermit",
    embedded = true
)
open class AccountPermitRealmEntity : RealmObject() {

    var field: String? = null

}
