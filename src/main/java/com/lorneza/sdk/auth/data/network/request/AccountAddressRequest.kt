/*
 * Carries one account address as a request body that both kotlinx.serialization and Jackson can
 * write.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and mutable, but isDefault and country have no default, so each caller
 * must pass them, even as null; isDefault's Jackson key is pinned to "isDefault".
 */
@Serializable
data class AccountAddressRequest(
    var streetType: String? = null,
    var streetName: String? = null,
    var number: String? = null,
    var hand: String? = null,
    var floor: String? = null,
    var door: String? = null,
    var type: String? = null,
    @get:JsonProperty("isDefault")
    var isDefault: Boolean?,
    var postalCode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String?,
)
