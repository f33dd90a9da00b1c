/*
 * Serializable account email model with mutable, nullable fields; toRequest copies them into the
 * network request type.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountEmailRequest
import kotlinx.serialization.Serializable

/**
 * The Jackson annotation on the isDefault getter fixes that field's JSON name as isDefault for
 * Jackson.
 */
@Serializable
data class AccountEmail(
        var email: String? = null,
        var type: String? = null,
        /**
         * True if this is the default email.
         */
        @get:JsonProperty("isDefault")
        var isDefault: Boolean?
) {

    /**
     * Copies each field as is, so a null isDefault stays null in the request.
     */
    fun toRequest(): AccountEmailRequest {
        return AccountEmailRequest(
                email = email,
                type = type,
                isDefault = isDefault
        )
    }

}
