/*
 * Implements JsonMapperProvider with one lazily built Gson that reads Date fields through
 * DateDeserializer. Malformed JSON yields null or an empty list instead of an exception, while
 * toJson goes straight to Gson.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonMapper : JsonMapperProvider {
    private val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
    }

    /**
     * Only JsonSyntaxException is caught; other Gson exceptions still reach the caller.
     */
    override fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return try {
            val instance: T? = gson.fromJson(json, clazz)
            instance
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    override fun <T> collectionFromJson(json: String?, clazz: Class<T>): List<T> {
        return try {
            // TypeToken builds List<clazz> at runtime because generic types are erased; a null
            // result, such as for null input, becomes an empty list.
            val type: Type = TypeToken.getParameterized(List::class.java, clazz).type
            gson.fromJson<List<T>>(json, type) ?: emptyList()
        } catch (ex: JsonSyntaxException) {
            emptyList()
        }
    }

    override fun toJson(theObject: Any?): String {
        return gson.toJson(theObject)
    }

    class DateDeserializer : JsonDeserializer<Date> {
        companion object {
            private val DATE_PATTERNS = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
        }

        /**
         * Patterns are tried in order, all in UTC, and the first that parses wins. A bare
         * yyyy-MM-dd value fails the first two and gives midnight UTC. parse(String) needs only a
         * leading match, and null is returned when nothing parses.
         */
        override fun deserialize(element: JsonElement, type: Type?, context: JsonDeserializationContext?): Date? {
            val raw = element.asString
            DATE_PATTERNS.forEach {
                with(SimpleDateFormat(it, Locale.US)) {
                    timeZone = TimeZone.getTimeZone("UTC")
                    try {
                        return parse(raw)
                    } catch (e: ParseException) {
                        // Do nothing
                    }
                }
            }
            return null
        }
    }
}
