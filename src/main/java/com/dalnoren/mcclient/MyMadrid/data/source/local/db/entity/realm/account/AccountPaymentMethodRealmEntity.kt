/*
 * Holds one payment method of an account as an embedded Realm object, stored under the schema name
 * "AccountPayment" rather than the class name.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(
    name = "AccountPayment",
    embedded = true
)
open class AccountPaymentMethodRealmEntity : RealmObject() {

    var currency: String? = null

    /**
     * Kept as a raw string; nothing here parses it as a date.
     */
    var expirationDateTime: String? = null

    var isDefault: Boolean? = null

    var number: String? = null

    var token: String? = null

    var tokenSource: String? = null

    var transactionId: String? = null

    var type: String? = null

    var userId: String? = null

    var userName: String? = null

}
