package com.oblazo.android.commons.api.requests

import android.content.Context

import org.json.JSONObject

/**
 * One call of the SDK's HTTP client, as the request builders fill it: the context it is made in,
 * its query string, its JSON body and the values of the URL's path placeholders ("{tag}").
 */
open class BaseRequest(val context: Context) {
    @JvmField
    var params: String? = null

    @JvmField
    var body: JSONObject? = null

    @JvmField
    val path: MutableMap<String, String?> = HashMap()
}
