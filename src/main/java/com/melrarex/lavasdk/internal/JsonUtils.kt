package com.melrarex.lavasdk.internal

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.time.Instant

/**
 * The SDK's JSON: Gson with ISO-8601 instants (as the server sends created_at and expires_at).
 */
internal object JsonUtils {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Instant::class.java, JsonSerializer<Instant> { src, _, _ -> JsonPrimitive(src.toString()) })
        .registerTypeAdapter(Instant::class.java, JsonDeserializer { json, _, _ -> Instant.parse(json.asString) })
        .create()

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Null for null or unparsable text. */
    fun <T> fromJsonOrNull(json: String?, clazz: Class<T>): T? =
        json?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }

    /**
     * The top-level string values of a JSON object (other values are left out); null when the
     * text is no JSON object.
     */
    fun fromJsonSliceStringMap(json: String?): Map<String, String>? = runCatching {
        JsonParser.parseString(json ?: return null).asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }
            .associate { it.key to it.value.asString }
    }.getOrNull()
}
