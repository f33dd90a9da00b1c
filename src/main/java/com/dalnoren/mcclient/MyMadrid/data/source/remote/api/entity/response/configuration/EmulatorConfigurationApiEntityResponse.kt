/*
 * Deserializable emulation settings: an emulated flag, a match id and match time, each defaulting
 * to null when absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * matchDateTime is decoded from an ISO-8601 string.
 */
@Serializable
data class EmulatorConfigurationApiEntityResponse(
    val emulated: Boolean? = null,
    val matchId: String? = null,
    @Serializable(with = InstantIso8601Serializer::class) val matchDateTime: Instant? = null
)
