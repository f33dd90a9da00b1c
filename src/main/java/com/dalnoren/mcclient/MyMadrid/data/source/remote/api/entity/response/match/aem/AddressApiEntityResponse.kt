/*
 * Holds an address's plaintext decoded from JSON, left null when the key is absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class AddressApiEntityResponse(
    val plaintext: String? = null
)
