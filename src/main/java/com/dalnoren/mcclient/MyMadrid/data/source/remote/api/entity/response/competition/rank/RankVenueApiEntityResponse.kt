package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import kotlinx.serialization.Serializable

/**
 * Venue of a knockout match. Absent keys decode to null.
 */
@Serializable
data class RankVenueApiEntityResponse(
    val venueOptaId: String? = null,
    val name: String? = null,
    val neutral: String? = null
)
