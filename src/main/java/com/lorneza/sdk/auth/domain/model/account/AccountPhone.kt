/*
 * Holds one account phone entry, serializable by kotlinx and Jackson, and copies its fields into
 * an AccountPhoneRequest for network calls.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountPhoneRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountPhone(
    var prefix: String? = null,
    var number: String? = null,
    var type: String? = null,
    @get:JsonProperty("isDefault")
    var isDefault: Boolean?
) {
    /**
     * Copies each field unchanged, so null values stay null in the request.
     */
    fun toRequest(): AccountPhoneRequest {
        return AccountPhoneRequest(
            prefix = prefix,
            number = number,
            type = type,
            isDefault = isDefault
        )
    }
}
