package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

/**
 * Venue of a match as the content API sends it; the address is rich text read as plaintext.
 * Absent keys decode to null.
 */
@Serializable
data class VenueApiEntityResponse(
    val optaId: String? = null,
    val name: String? = null,
    val address: AddressApiEntityResponse? = null,
    val country: String? = null
)
