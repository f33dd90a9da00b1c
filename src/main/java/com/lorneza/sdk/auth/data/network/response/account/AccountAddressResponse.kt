/*
 * Holds a delivery or billing style address as received from the account API and maps it
 * one-to-one onto the domain AccountAddress.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import kotlinx.serialization.Serializable

/**
 * Every field is optional, so a missing key becomes null, except isDefault, which becomes false;
 * an explicit JSON null still yields null.
 */
@Serializable
data class AccountAddressResponse(
    val streetType: String? = null,
    val streetName: String?= null,
    val number: String? = null,
    val hand: String? = null,
    val floor: String? = null,
    val door: String? = null,
    val type: String? = null,
    @get:JsonProperty("isDefault") val isDefault: Boolean? = false,
    val postalCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null
) {
    /**
     * Copies fields unchanged, with no defaults or trimming, so nulls reach AccountAddress as-is.
     */
    fun toDomain() = AccountAddress(
        streetType = streetType,
        streetName = streetName,
        number = number,
        hand = hand,
        floor = floor,
        door = door,
        type = type,
        isDefault = isDefault,
        postalCode = postalCode,
        city = city,
        state = state,
        country = country
    )

}
