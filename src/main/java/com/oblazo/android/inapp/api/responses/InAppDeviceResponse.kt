/*
 * Handles the reply to a device request: on a 2xx status it reads the device id from the returned
 * data and stores it in preferences only when it passes the format check, then sends data to
 * onSuccess. Any other status goes to onFail with an ErrorModel from ErrorUtils.
 */
package com.oblazo.android.inapp.api.responses

import android.content.Context

import com.oblazo.android.commons.api.responses.BaseResponse
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.inapp.Utils.InAppValidations
import com.oblazo.android.inapp.models.InAppDevice

import org.json.JSONException
import org.json.JSONObject

class InAppDeviceResponse(
    context: Context?,
    callback: BaseCallback?
) : BaseResponse(context, callback) {
    override fun processData(
        responseCode: Int,
        responseMessage: String?,
        responseJson: JSONObject?
    ) {
        // The base call comes first because the checks below read statusCode, message and data
        // rather than the raw arguments.
        super.processData(responseCode, responseMessage, responseJson)
        val errorModel: ErrorModel?
        if (statusCode in 200..299) {
            try {
                val inAppDevice = InAppDevice(context)
                //read the device id from the response and store it if it is valid
                val deviceIdString = inAppDevice.getDeviceIdFromJson(data)
                if (InAppValidations.isDeviceIdFormat(deviceIdString)) {
                    CorePreferenceUtils.setDeviceId(context, deviceIdString)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callback?.onSuccess(data)
        } else {
            errorModel = ErrorUtils.showError(statusCode, message)
            callback?.onFail(errorModel)
        }
    }
}
