/*
 * Request body for an account email, with its type and default flag, readable by
 * kotlinx.serialization or Jackson.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Callers must pass isDefault, which has no default value; the getter annotation sets Jackson's
 * JSON key to "isDefault".
 */
@Serializable
data class AccountEmailRequest(
    var email : String? = null,
    var type : String? = null,
    @get:JsonProperty("isDefault")
    var isDefault : Boolean?,
)
