/*
 * Converts between objects, string-keyed maps and data classes by writing the value to JSON text
 * with Gson and reading it back as the target type.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal inline fun <I, reified O> I.convert(): O {
    val gson = Gson()
    val jsonString = gson.toJson(this)
    return gson.fromJson<O>(jsonString, object : TypeToken<O>() {}.type)
}

/**
 * With Gson defaults, null fields are dropped and numbers come back as Double, so 3 reads back as
 * 3.0.
 */
internal fun <T> T.serializeToMap(): Map<String, Any> {
    val gson = Gson()
    return gson.fromJson(
        gson.toJson(this),
        object : TypeToken<Map<String, Any>>() {}.type
    )
}

internal inline fun <reified T> Map<String, Any>.toDataClass(): T {
    val gson = Gson()
    val jsonString = gson.toJson(this)
    return gson.fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
}
