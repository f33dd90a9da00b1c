/*
 * Holds an account email entry from the network and copies it unchanged into the domain
 * AccountEmail.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import kotlinx.serialization.Serializable

@Serializable
data class AccountEmailResponse(
    val email: String? = null,
    val type: String? = null,
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = false
) {
    fun toDomain() = AccountEmail(
        email = email,
        type = type,
        isDefault = isDefault
    )
}
