package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Records one legal item: its type, client id, update time kept as a string, checked flag and
 * policy.
 */
class AccountLegalDbEntity {
    var type: String? = null
    var clientId: String? = null
    var updateDateTime: String? = null
    var isChecked: Boolean? = null
    var policy: String? = null
}
