/*
 * Decodes one RMTV schedule entry whose JSON keys are Spanish into English-named properties, with
 * the program object nested inside it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv

import com.dalnoren.mcclient.MyMadrid.shared.serialization.ScheduleProgramSerializer
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ageClassification may be missing from the JSON; other absent keys fail decoding, and hora
 * must be an ISO-8601 timestamp.
 */
@Serializable
data class RMTVScheduleItemDataApiEntityResponse(
    @SerialName(value = "clasificacionEdad")
    val ageClassification: String? = null,
    @SerialName(value = "descripcion")
    val description: String,
    @SerialName(value = "hora")
    @Serializable(with = InstantIso8601Serializer::class)
    val hour: Instant,
    @SerialName(value = "programa")
    @Serializable(with = ScheduleProgramSerializer::class)
    val program: RMTVScheduleProgramApiEntityResponse
)
