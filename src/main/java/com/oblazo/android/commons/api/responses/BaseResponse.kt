package com.oblazo.android.commons.api.responses

import android.content.Context

import com.oblazo.android.commons.callbacks.BaseCallback

import org.json.JSONObject

/**
 * Handles the response of one call of the SDK's HTTP client: processData keeps its status code,
 * message and JSON for the subclass, which tells the callback.
 */
open class BaseResponse(val context: Context?, val callback: BaseCallback?) {
    var statusCode: Int = 0
    var message: String? = null
    var data: JSONObject? = null

    open fun processData(responseCode: Int, responseMessage: String?, responseJson: JSONObject?) {
        statusCode = responseCode
        message = responseMessage
        data = responseJson
    }
}
