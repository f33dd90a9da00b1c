/*
 * Decodes a discount and start time from JSON; missing keys stay null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * startDateTime is read from an ISO 8601 string into an Instant.
 */
@Serializable
data class CollectiveEntityResponse(
    val discount: Int? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDateTime: Instant? = null
)
