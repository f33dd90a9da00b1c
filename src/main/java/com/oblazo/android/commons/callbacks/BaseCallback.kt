package com.oblazo.android.commons.callbacks

import com.oblazo.android.commons.models.ErrorModel

import org.json.JSONObject

/**
 * The answer to one call of the SDK's HTTP client: the response's JSON on success, the error
 * otherwise.
 */
abstract class BaseCallback {
    abstract fun onSuccess(json: JSONObject?)

    abstract fun onFail(errorModel: ErrorModel?)
}
