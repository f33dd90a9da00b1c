package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountPaymentMethodRequest
import kotlinx.serialization.Serializable

/**
 * Represents details about an account payment method.
 */
@Serializable
data class AccountPaymentMethod(
    /**
     * The payment method type.
     */
    var type: String? = null,

    /**
     * The payment method number.
     */
    var number: String? = null,

    /**
     * The user identifier associated with this payment method.
     */
    var userId: String? = null,

    /**
     * The user name associated with this payment method.
     */
    var userName: String? = null,

    /**
     * An optional payment token.
     */
    var token: String? = null,

    /**
     * The source of the token.
     */
    var tokenSource: String? = null,

    /**
     * Specifies if it is the default payment method.
     */
    @get:JsonProperty("isDefault")
    var isDefault: Boolean?,

    /**
     * The payment method expiration date.
     */
    var expirationDateTime: String? = null,

    /**
     * The currency related to this payment method.
     */
    var currency: String?,

    /**
     * The transaction identifier associated with this payment method.
     */
    var transactionId: String? = null,
) {
    /**
     * Builds the network request from all ten fields as they are, nulls included; nothing is
     * checked or defaulted here.
     */
    fun toRequest(): AccountPaymentMethodRequest {
        // Arguments are positional, in property order. Most are String?, so a reordered request
        // constructor would still compile but put values in the wrong fields; keep both orders
        // matched.
        return AccountPaymentMethodRequest(
            type,
            number,
            userId,
            userName,
            token,
            tokenSource,
            isDefault,
            expirationDateTime,
            currency,
            transactionId,
        )
    }
}
