/*
 * Builds Android Bundles from JSON text, maps and key/value pairs. Every route ends in bundleOf.
 * JSON text is parsed to a JSONObject whose keys and values become pairs, and a map is flattened
 * to pairs the same way. bundleOf then picks a typed put call for each value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import android.os.Bundle
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * Returns null when the text isn't a valid JSON object, for example when it holds a JSON array.
 */
fun String.asJsonToBundle(): Bundle? = try {
    JSONObject(this).toBundle()
} catch (e: JSONException) {
    null
}

/**
 * Values that match no branch, including null, are skipped silently, and a repeated key keeps its
 * last value. String is tested before CharSequence and Parcelable before Serializable, so a value
 * that fits both goes through the first matching put.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Short -> putShort(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)

            is Array<*> -> when {
                // Arrays are told apart by their element type, and an array of any other element
                // type throws.
                value.isArrayOf<Parcelable>() ->
                    putParcelableArray(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() ->
                    putCharSequenceArray(key, value as Array<CharSequence>)
                value.isArrayOf<String>() ->
                    putStringArray(key, value as Array<String>)
                else ->
                    throw Exception("Unsupported bundle component (${value.javaClass})")
            }

            is ShortArray -> putShortArray(key, value)
            is Bundle -> putBundle(key, value)
        }
    }
}

fun Map<String, Any?>.toBundle(): Bundle = toList().toTypedArray().run { bundleOf(*this) }
fun JSONObject.toBundle(): Bundle = keys().asSequence()
    .map { key -> key to get(key) }
    .toList()
    .run { bundleOf(*this.toTypedArray()) }
