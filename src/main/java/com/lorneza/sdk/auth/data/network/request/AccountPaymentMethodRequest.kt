/*
 * Holds the nullable fields of an account payment-method request for kotlinx.serialization; the
 * getter annotation pins Jackson's JSON name for isDefault.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * isDefault and currency have no defaults, so every constructor call must pass them, though null
 * is accepted.
 */
@Serializable
data class AccountPaymentMethodRequest(
    var type: String? = null,
    var number: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var token: String? = null,
    var tokenSource: String? = null,
    @get:JsonProperty("isDefault")
    var isDefault: Boolean?,
    var expirationDateTime: String? = null,
    var currency: String?,
    var transactionId: String? = null
)
