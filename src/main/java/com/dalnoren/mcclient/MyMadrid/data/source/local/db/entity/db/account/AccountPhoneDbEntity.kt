package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds one phone number with its prefix, type and a nullable default flag.
 */
class AccountPhoneDbEntity {
    var prefix: String? = null
    var number: String? = null
    var type: String? = null
    var isDefault: Boolean? = null
}
