/*
 * Turns the maintenance setting in remote configuration JSON into a
 * MaintenanceRemoteConfigurationApiEntityResponse and back. Reading accepts either a bare
 * primitive, taken as the enabled flag alone, or an object with enabled and reason keys. Writing
 * always produces the object form described by the descriptor.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.google.gson.JsonIOException
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.MaintenanceRemoteConfigurationApiEntityResponse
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

object MaintenanceRemoteConfigurationSerializer : KSerializer<MaintenanceRemoteConfigurationApiEntityResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "MaintenanceRemoteConfigurationApiEntityResponse"
    ) {
        element<Boolean>("enabled")
        element<String>("reason")
    }

    override fun deserialize(decoder: Decoder): MaintenanceRemoteConfigurationApiEntityResponse {
        // This serializer works only under the Json format; any other decoder fails this cast
        // before anything is read.
        val jsonDecoder = decoder as JsonDecoder

        val element = jsonDecoder.decodeJsonElement()
        // Unreadable values fall back instead of failing: a literal 1 or null gives enabled false,
        // a missing or non-primitive reason gives null, and " Update " becomes "Update". Only an
        // array reaches the exception.
        return when (element) {
            is JsonPrimitive -> MaintenanceRemoteConfigurationApiEntityResponse(
                enabled = element.booleanOrNull ?: false,
                reason = null
            )

            is JsonObject -> MaintenanceRemoteConfigurationApiEntityResponse(
                enabled = (element["enabled"] as? JsonPrimitive)?.booleanOrNull ?: false,
                reason = (element["reason"] as? JsonPrimitive)?.contentOrNull?.trim()
            )

            else -> throw JsonIOException("Invalid maintenance remote config json")
        }
    }

    override fun serialize(encoder: Encoder, value: MaintenanceRemoteConfigurationApiEntityResponse) {
        val input = encoder.beginStructure(descriptor)

        // A null field is left out of the output instead of being written.
        value.enabled?.let { input.encodeBooleanElement(descriptor, 0, it)  }
        value.reason?.let { input.encodeStringElement(descriptor, 1, it) }

        input.endStructure(descriptor)
    }
}
