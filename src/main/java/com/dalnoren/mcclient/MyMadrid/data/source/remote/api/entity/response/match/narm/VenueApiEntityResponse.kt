/*
 * Holds a match venue decoded from a remote JSON response; every field is a nullable string
 * defaulting to null, so missing keys still decode.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key venueOptaId fills optaId, and capacity and coordinates remain unparsed strings.
 */
@Serializable
data class VenueApiEntityResponse(
    @SerialName("venueOptaId")
    val optaId: String? = null,
    val name: String? = null,
    val address: String? = null,
    val capacity: String? = null,
    val mapsGeoCodeLatitude: String? = null,
    val mapsGeoCodeLongitude: String? = null,
    val country: String? = null
)
