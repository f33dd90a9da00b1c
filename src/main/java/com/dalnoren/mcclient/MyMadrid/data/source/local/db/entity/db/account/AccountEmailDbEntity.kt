package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds one email address with its type and a nullable default flag.
 */
class AccountEmailDbEntity {
    var email: String? = null
    var type: String? = null
    var isDefault: Boolean? = null
}
