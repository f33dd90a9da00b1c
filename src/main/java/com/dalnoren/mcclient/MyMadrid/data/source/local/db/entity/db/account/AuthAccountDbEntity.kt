/*
 * Holds an account record as mutable properties, with nested account entities for social links,
 * emails, phones, addresses, preferences, payment methods and more. Every property except id and
 * userType is nullable and starts as null, so readers must handle absent data; id and userType
 * start as empty strings instead.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class AuthAccountDbEntity: BaseDbEntity(){

    /* Entity id */
    var id: String = ""

    var accountId : String? = null

    var input : String? = null

    var user : String? = null
    var newPassword : String? = null
    var number : String? = null
    /**
     * Each entry pairs a provider with a social id; a null list means none was set, which differs
     * from an empty list.
     */
    var socialIntegrations: List<SocialIntegrationDbEntity>? = null

    var tier: String? = null

    var seniority: String? = null

    var digitalCardUrl: String? = null

    var usersHistory: List<String>? = null

    var emails: List<AccountEmailDbEntity>? = null
    var name: String? = null
    var surname: String? = null
    var birthDateTime: String? = null

    var userType: String = ""
    var userSubType: String? = null
    var gender: String? = null
    var nationalities: List<String>? = null
    var avatarUrl: String? = null
    var document: AccountDocumentDbEntity? = null
    var job: AccountJobDbEntity ? = null
    var phones: List<AccountPhoneDbEntity>? = null
    var addresses: List<AccountAddressDbEntity>? = null
    var preference: AccountPreferencesDbEntity ? = null
    var penya : AccountPenyaDbEntity? = null
    var guardian : AccountGuardianDbEntity? = null
    var paymentMethods : List<AccountPaymentMethodDbEntity> ? = null
    var metaInformation : AccountMetaInformationDbEntity? = null
}
