/*
 * Pairs a string key with one embedded settings object, forming one entry of a key-to-settings
 * list stored in Realm.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "EvratoCustomFieldMap")
open class EvratoCustomFieldMapRealmEntity : RealmObject() {

    var `key`: String? = null

    var `value`: EvratoCustomFieldDataRealmEntity? = null
}
