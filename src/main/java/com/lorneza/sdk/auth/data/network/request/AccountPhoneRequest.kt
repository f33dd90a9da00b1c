/*
 * Phone record with prefix, number, type and default flag, serializable through both kotlinx and
 * Jackson.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Only isDefault lacks a default, so callers must supply it; its Jackson key stays "isDefault".
 */
@Serializable
data class AccountPhoneRequest(
    var prefix: String? = null,
    var number: String? = null,
    var type: String? = null,
    @get:JsonProperty("isDefault") var isDefault: Boolean?,
)
