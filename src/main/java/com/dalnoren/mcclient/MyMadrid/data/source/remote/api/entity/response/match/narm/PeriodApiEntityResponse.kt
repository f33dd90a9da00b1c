/*
 * Decodes a match period from the remote API, parsing start and end as ISO-8601 instants.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class PeriodApiEntityResponse(
    val id: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDateTime: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDateTime: Instant? = null,
    val lengthTime: String? = null
)
