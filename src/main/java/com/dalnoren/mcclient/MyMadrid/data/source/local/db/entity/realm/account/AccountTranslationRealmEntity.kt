/*
 * Embedded Realm object holding one piece of text with its key and language; all three fields may
 * be null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountTranslation",
    embedded = true
)
open class AccountTranslationRealmEntity : RealmObject(){

    var key: String? = null

    var language: String? = null

    var text: String? = null

}
