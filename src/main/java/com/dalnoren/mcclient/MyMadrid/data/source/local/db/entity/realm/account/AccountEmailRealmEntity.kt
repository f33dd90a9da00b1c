/*
 * Embedded record of one email, its type and an optional default flag; guardian records keep a
 * list of these.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountEmail")
open class AccountEmailRealmEntity : RealmObject() {
    var email: String? = null
    var isDefault: Boolean? = null
    var type: String? = null
}
