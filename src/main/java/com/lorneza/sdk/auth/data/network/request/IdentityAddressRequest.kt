/*
 * Holds an address for an identity request, with every field nullable and defaulting to null, so
 * callers set only what they have.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Carries both kotlinx and Jackson annotations; the getter annotation fixes the Jackson key as
 * isDefault.
 */
@Serializable
data class IdentityAddressRequest (
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = null,
    var postalCode: String? = null,
    var country: String? = null
)
