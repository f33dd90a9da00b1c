/*
 * Reads a competitions response that carries its season entries in one of two layouts and wraps
 * them in CompetitionsApiEntityResponse. deserialize works only through a JsonDecoder. It reads
 * the whole element tree first and then decodes each season entry on its own. serialize writes the
 * list back as a one-element structure described by descriptor.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionsApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionsBySeasonApiEntityResponse
import com.lorneza.sdk.core.shared.util.tryGet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Custom Competitions serializer to support the API response as a Competitions object
 *
 */
class CompetitionsBySeasonSerializer : KSerializer<CompetitionsApiEntityResponse> {

    val listSerializer = ListSerializer(CompetitionsBySeasonApiEntityResponse.serializer())

    override fun deserialize(decoder: Decoder): CompetitionsApiEntityResponse {
        // With any decoder other than the JSON one this cast fails with ClassCastException, so the
        // serializer is usable only with kotlinx Json.
        val jsonDecoder = decoder as JsonDecoder
        val element = jsonDecoder.decodeJsonElement()
        val jsonData = when (element) {
            is JsonObject -> element
            else -> throw SerializationException("Invalid competitions json")
        }
        // data must be an object or an array; a missing key, a JSON null or a primitive such as a
        // string raises SerializationException.
        val data = (jsonData["data"] as? JsonObject) ?: (jsonData["data"] as? JsonArray)
        ?: throw SerializationException("Invalid competitions json")
        // Accepts {"data": [..]} directly, or {"data": {"seasonList": {"items": [..]}}}; an object
        // without that nested items array throws.
        val seasonJson = (data as? JsonArray)
            ?: (((data as? JsonObject)?.get("seasonList") as? JsonObject)?.get("items") as? JsonArray
            ?: throw SerializationException("Invalid competitions json"))
        // Entries for which tryGet yields null are dropped, so the result may hold fewer
        // competitions than the array has entries, down to an empty list.
        val competitions = seasonJson.mapNotNull { element ->
            return@mapNotNull tryGet {
                jsonDecoder.json.decodeFromJsonElement(CompetitionsBySeasonApiEntityResponse.serializer(), element)
            }
        }
        return CompetitionsApiEntityResponse(competitions)
    }

    override fun serialize(encoder: Encoder, value: CompetitionsApiEntityResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                listSerializer,
                value.data
            )
        }
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("CompetitionsApiEntityResponse"){
            element(
                elementName = "competitions",
                descriptor = ListSerializer(CompetitionsBySeasonApiEntityResponse.serializer()).descriptor
            )
        }
}
