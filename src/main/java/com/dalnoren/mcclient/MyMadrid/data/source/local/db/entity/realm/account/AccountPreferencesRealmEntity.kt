/*
 * Groups account preferences as an embedded Realm object, nesting a communication object and a
 * list of legal entries that are deleted along with their parent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountPreferences",
    embedded = true
)
open class AccountPreferencesRealmEntity : RealmObject() {

    var communication: AccountCommunicationRealmEntity? = null

    var favouritePlayerId: String? = null

    var language: String? = null

    var legals: RealmList<AccountLegalRealmEntity>? = null

}
