/*
 * Describes one phone entry of an account as an embedded Realm object; every field is nullable, so
 * any may be unset.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountPhone",
    embedded = true
)
open class AccountPhoneRealmEntity : RealmObject() {

    var isDefault: Boolean? = null

    var number: String? = null

    var prefix: String? = null

    var type: String? = null

}
