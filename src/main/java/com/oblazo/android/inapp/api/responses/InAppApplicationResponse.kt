/*
 * Routes an application response to its callback: after the base class handles the reply, a status
 * in 200..299 sends data to onSuccess. Any other status is turned into an ErrorModel by ErrorUtils
 * and sent to onFail.
 */
package com.oblazo.android.inapp.api.responses

import android.content.Context

import com.oblazo.android.commons.api.responses.BaseResponse
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.ErrorUtils

import org.json.JSONObject

class InAppApplicationResponse(
    context: Context?,
    callback: BaseCallback?
) : BaseResponse(context, callback) {
    override fun processData(responseCode: Int, responseMessage: String?, responseJson: JSONObject?) {
        super.processData(responseCode, responseMessage, responseJson)
        val errorModel: ErrorModel?
        if (statusCode in 200..299 ) {
            callback?.onSuccess(data)
        } else {
            errorModel = ErrorUtils.showError(statusCode, message)
            callback?.onFail(errorModel)
        }
    }
}
