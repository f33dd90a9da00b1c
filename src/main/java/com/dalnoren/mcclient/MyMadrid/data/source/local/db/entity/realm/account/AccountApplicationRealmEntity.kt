/*
 * Embedded record pairing a tag and url with two lists of translation objects, one for names and
 * one for descriptions.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true, name = "AccountApplication")
open class AccountApplicationRealmEntity : RealmObject() {
    var descriptions: RealmList<AccountTranslationRealmEntity>? = null
    var names: RealmList<AccountTranslationRealmEntity>? = null
    var tag: String? = null
    var url: String? = null
}
