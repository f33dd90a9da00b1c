/*
 * Embedded Realm object pairing an id with a name; both are optional, so either may be missing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountPenya",
    embedded = true
)
open class AccountPenyaRealmEntity : RealmObject(){

    var id: String? = null

    var name: String? = null

}
