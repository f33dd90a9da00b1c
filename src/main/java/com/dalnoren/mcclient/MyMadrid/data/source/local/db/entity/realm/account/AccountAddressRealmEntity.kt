/*
 * Holds one account address as optional Realm columns; every field starts null, so an unset part
 * stays distinct from an empty string.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Embedded: stored only inside a parent object, without a primary key of its own.
 */
@RealmClass(embedded = true, name = "AccountAddress")
open class AccountAddressRealmEntity : RealmObject() {
    var city: String? = null
    var country: String? = null
    var door: String? = null
    var floor: String? = null
    var hand: String? = null
    var isDefault: Boolean? = null
    var number: String? = null
    var postalCode: String? = null
    var state: String? = null
    var streetName: String? = null
    var streetType: String? = null
    var type: String? = null
}
