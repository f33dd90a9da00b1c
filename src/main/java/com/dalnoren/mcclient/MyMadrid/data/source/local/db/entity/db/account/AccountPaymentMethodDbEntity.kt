package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account

/**
 * Holds one payment method: type, number, user, token and its source, default flag, expiry,
 * currency and transaction id. Every field is nullable.
 */
class AccountPaymentMethodDbEntity {
    var type: String? = null
    var number: String? = null
    var userId: String? = null
    var userName: String? = null
    var token: String? = null
    var tokenSource: String? = null
    var isDefault: Boolean? = null
    var expirationDateTime: String? = null
    var currency: String? = null
    var transactionId: String? = null
}
