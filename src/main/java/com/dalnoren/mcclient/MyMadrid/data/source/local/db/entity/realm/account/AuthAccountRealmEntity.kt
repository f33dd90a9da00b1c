/*
 * Realm-persisted record of an authenticated account, keyed by id. Most fields are nullable
 * strings, or nested account objects and RealmLists of them, so a partly filled profile can still
 * be stored. createTimestamp comes from BaseRealmEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The name argument sets the Realm schema class name, so queries and migrations see AuthAccount
 * rather than the Kotlin class name.
 */
@RealmClass(name = "AuthAccount")
open class AuthAccountRealmEntity : RealmObject(), BaseRealmEntity {
    /**
     * Realm allows only one stored AuthAccount per id value.
     */
    @PrimaryKey
    var id: String = ""
    var accountId: String? = null
    var name: String? = null
    var surname: String? = null
    var birthDateTime: String? = null
    var seniority: String? = null
    var nationalities: RealmList<String>? = null
    var gender: String? = null
    var newPassword: String? = null
    var metaInformation: AccountMetaInformationRealmEntity? = null
    var job: AccountJobRealmEntity? = null
    var document: AccountDocumentRealmEntity? = null
    var addresses: RealmList<AccountAddressRealmEntity>? = null
    /**
     * Unlike most fields, userType is non-null and defaults to an empty string.
     */
    var userType: String = ""
    var userSubType: String? = null
    var usersHistory: RealmList<String>? = null
    var socialIntegrations: RealmList<SocialIntegrationRealmEntity>? = null
    var input: String? = null
    var phones: RealmList<AccountPhoneRealmEntity>? = null
    var emails: RealmList<AccountEmailRealmEntity>? = null
    var preference: AccountPreferencesRealmEntity? = null
    var paymentMethods: RealmList<AccountPaymentMethodRealmEntity>? = null
    var guardian: AccountGuardianRealmEntity? = null
    var user: String? = null
    var penya: AccountPenyaRealmEntity? = null
    var number: String? = null
    var avatarUrl: String? = null
    var tier: String? = null
    var digitalCardUrl: String? = null
    /**
     * Overrides the BaseRealmEntity property and stays 0 until a caller sets it.
     */
    override var createTimestamp: Long = 0
}
