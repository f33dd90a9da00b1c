/*
 * Carries an address read by Jackson and maps it field for field to the domain IdentityAddress.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.IdentityAddress

/**
 * JsonProperty on the isDefault getter keeps Jackson from deriving the property name default from
 * it.
 */
data class IdentityAddressResponse(
    @get:JsonProperty("isDefault") val isDefault: Boolean? = null,
    var postalCode: String? = null,
    var country: String? = null
) {
    fun toDomain(): IdentityAddress {
        return IdentityAddress(
            isDefault = isDefault,
            postalCode = postalCode,
            country = country
        )
    }
}
