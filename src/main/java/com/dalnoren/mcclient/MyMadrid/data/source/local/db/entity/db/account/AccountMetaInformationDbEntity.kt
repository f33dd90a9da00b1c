package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Groups account metadata: creation, update and expiry times kept as strings with their client
 * ids, plus state, permits, linked applications, a VIP flag and directory-related values.
 */
class AccountMetaInformationDbEntity {
    var scriptPath: String? = null
    var organizationalUnit: String? = null
    var createDateTime: String? = null
    /**
     * The only field here that is non-null; it defaults to an empty string, while every other
     * field starts as null.
     */
    var createClientId: String = ""
    var updateDateTime: String? = null
    var updateClientId: String? = null
    var expireDateTime: String? = null
    var state: String? = null
    var permits: AccountPermitDbEntity? = null
    var applications: List<AccountApplicationDbEntity>? = null
    var isVip: Boolean? = null
    var connector: String? = null
    var directory: String? = null
    var inSwitchBoard: Boolean? = null
    var distinguishedName: String? = null
    var organizationUser: String? = null
}
