/*
 * Converts an RMTV schedule programme entry between JSON and RMTVScheduleProgramApiEntityResponse.
 * Reading takes either a bare primitive, used as the content text with all four accessibility
 * flags false, or an object holding all five keys. Writing always emits the full five-field
 * object. It maps the Spanish JSON keys to the English property names.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.google.gson.JsonIOException
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleProgramApiEntityResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

object ScheduleProgramSerializer : KSerializer<RMTVScheduleProgramApiEntityResponse> {
    /**
     * serialize passes indices 0 to 4 in this declaration order, so adding or moving an element
     * means updating both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "RMTVScheduleProgramApiEntityResponse"
    ) {
        element<Boolean>("audioDescrito")
        element<String>("content")
        element<Boolean>("dual")
        element<Boolean>("signado")
        element<Boolean>("subtitulado")
    }

    override fun deserialize(decoder: Decoder): RMTVScheduleProgramApiEntityResponse {
        val jsonDecoder = decoder as JsonDecoder

        val element = jsonDecoder.decodeJsonElement()
        // A primitive such as " Evening news " yields content "Evening news", and a JSON null
        // yields content "".
        return when (element) {
            is JsonPrimitive -> RMTVScheduleProgramApiEntityResponse(
                audioDescribed = false,
                content = element.contentOrNull?.trim() ?: "",
                dual = false,
                signed = false,
                subtitled = false
            )

            is JsonObject -> RMTVScheduleProgramApiEntityResponse(
                audioDescribed = (element["audioDescrito"] as JsonPrimitive).booleanOrNull ?: false,
                content = (element["content"] as JsonPrimitive).contentOrNull?.trim() ?: "",
                dual = (element["dual"] as JsonPrimitive).booleanOrNull ?: false,
                signed = (element["signado"] as JsonPrimitive).booleanOrNull ?: false,
                subtitled = (element["subtitulado"] as JsonPrimitive).booleanOrNull ?: false
            )

            else -> throw JsonIOException("Invalid RMTV json response")
        }
    }

    override fun serialize(encoder: Encoder, value: RMTVScheduleProgramApiEntityResponse) {
        // All five fields are written unconditionally. Because content is trimmed on reading,
        // writing and then reading can drop surrounding spaces.
        val input = encoder.beginStructure(descriptor)
        input.encodeBooleanElement(descriptor, 0, value.audioDescribed)
        input.encodeStringElement(descriptor, 1, value.content)
        input.encodeBooleanElement(descriptor, 2, value.dual)
        input.encodeBooleanElement(descriptor, 3, value.signed)
        input.encodeBooleanElement(descriptor, 4, value.subtitled)
        input.endStructure(descriptor)
    }
}
