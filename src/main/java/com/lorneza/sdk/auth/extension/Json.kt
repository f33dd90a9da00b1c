/*
 * JSONObject helpers that tell an absent field apart from a present one and skip writing null
 * values.
 */
package com.lorneza.sdk.auth.extension

import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getStringIfDefined(field: String): String? =
    if (has(field)) getString(field) ?: throw JSONException("field \"$field\" is mapped to a null value") else null

fun JSONObject.putIfNotNull(field: String, value: String?) {
    // A null value leaves any existing entry for the field in place.
    if (value == null) return
    try {
        put(field, value)
    } catch (ex: JSONException) {
        // will never happen
        throw IllegalStateException("JSONException thrown in violation of contract", ex)
    }
}
