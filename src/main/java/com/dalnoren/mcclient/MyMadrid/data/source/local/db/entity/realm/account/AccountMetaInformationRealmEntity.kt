/*
 * Stores an account's metadata as an embedded Realm object, so it exists only inside a parent
 * object and is deleted with it. It nests a list of application entries and a permit object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountMetaInformation",
    embedded = true
)
open class AccountMetaInformationRealmEntity : RealmObject() {

    /**
     * The only non-nullable field in this class, so a value is always present even when the server
     * sends none.
     */
    var createClientId: String = ""

    var createDateTime: String? = null

    var applications: RealmList<AccountApplicationRealmEntity>? = null

    var connector: String? = null

    var directory: String? = null

    var distinguishedName: String? = null

    var expireDateTime: String? = null

    var inSwitchBoard: Boolean? = null

    var isVip: Boolean? = null

    var organizationalUnit: String? = null

    var organizationUser: String? = null

    var permits: AccountPermitRealmEntity? = null

    var scriptPath: String? = null

    var state: String? = null

    var updateClientId: String? = null

    var updateDateTime: String? = null

}
