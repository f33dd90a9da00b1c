/*
 * Holds a mutable, serializable account address and copies it field by field into a network
 * request object.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountAddressRequest
import kotlinx.serialization.Serializable

/**
 * Only isDefault and country lack defaults, so callers must pass them, even as null.
 */
@Serializable
data class AccountAddress(
    var streetType: String? = null,
    var streetName: String? = null,
    var number: String? = null,
    var hand: String? = null,
    var floor: String? = null,
    var door: String? = null,
    var type: String? = null,
    @get:JsonProperty("isDefault") var isDefault: Boolean?,
    var postalCode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String?

) {

    /**
     * Arguments are positional, so reordering either constructor's String fields would silently
     * swap values.
     */
    fun toRequest(): AccountAddressRequest = AccountAddressRequest(
        streetType,
        streetName,
        number,
        hand,
        floor,
        door,
        type,
        isDefault,
        postalCode,
        city,
        state,
        country
    )

}
