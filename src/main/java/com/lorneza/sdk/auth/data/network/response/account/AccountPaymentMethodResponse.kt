/*
 * Holds a payment method as received from the network, with every field optional, and maps it
 * field for field onto the AccountPaymentMethod domain model.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import kotlinx.serialization.Serializable

/**
 * Missing keys take the defaults below, so isDefault becomes false rather than null when absent.
 */
@Serializable
data class AccountPaymentMethodResponse(
    val type: String? = null,
    val number: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val token: String? = null,
    val tokenSource: String? = null,
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = false,
    val expirationDateTime: String? = null,
    val currency: String? = null,
    var transactionId: String? = null,
) {
    /**
     * Copies each value unchanged, with no validation or parsing of expirationDateTime.
     */
    fun toDomain(): AccountPaymentMethod = AccountPaymentMethod(
        type = type,
        number = number,
        userId = userId,
        userName = userName,
        token = token,
        tokenSource = tokenSource,
        isDefault = isDefault,
        expirationDateTime = expirationDateTime,
        currency = currency,
        transactionId = transactionId
    )
}
