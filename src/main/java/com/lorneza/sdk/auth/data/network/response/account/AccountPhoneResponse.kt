/*
 * Decodes an account phone entry with every field optional and maps it one-to-one onto the domain
 * AccountPhone.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import kotlinx.serialization.Serializable

@Serializable
data class AccountPhoneResponse(
    val prefix: String? = null,
    val number: String? = null,
    val type: String? = null,
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = false
) {
    /**
     * A missing isDefault key yields false, but an explicit null stays null and reaches
     * AccountPhone unchanged.
     */
    fun toDomain(): AccountPhone {
        return AccountPhone(prefix, number, type, isDefault)
    }
}
