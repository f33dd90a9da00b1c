/*
 * Turns the held InAppDevice into a request body: postDeviceRequest fills body from the device's
 * JSON and returns this same request for chaining.
 */
package com.oblazo.android.inapp.api.request

import android.content.Context

import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.inapp.models.InAppDevice

import org.json.JSONObject

class InAppDeviceRequest(context: Context) : BaseRequest(context) {
    var device: InAppDevice = InAppDevice(context)

    private fun createDeviceJson(): JSONObject {
        var json = JSONObject()
        try {
            // If toJson throws, the empty object made above is sent instead.
            json = device.toJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    fun postDeviceRequest(): BaseRequest {
        body = createDeviceJson()
        return this
    }
}
