/*
 * Assembles the body for submitting an in-app form: postForm fills body from createBody and
 * returns this same request for chaining. The body joins identifiers stored in CorePreferenceUtils
 * with the inApp's id and version and the optional form JSON.
 */
package com.oblazo.android.inapp.api.request

import android.content.Context

import com.oblazo.android.commons.api.requests.BaseRequest
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.inapp.models.InApp

import org.json.JSONException
import org.json.JSONObject

class InAppFormRequest (context: Context, val inApp: InApp, private val jsonForm: JSONObject?): BaseRequest(context){

    private fun createBody(): JSONObject {
        val json = JSONObject()
        try {
            val deviceId = CorePreferenceUtils.getDeviceId(context)
            // A missing device id, form or external id is left out of the body rather than sent as
            // null.
            if (deviceId != null) {
                json.put("deviceId", deviceId)
            }
            if (jsonForm != null) {
                json.put("form", jsonForm)
            }
            val externalId = CorePreferenceUtils.getExternalId(context)
            if (externalId != null) {
                json.put("externalCode", externalId)
            }
            json.put("inAppId", inApp.inAppId)
            json.put("version", inApp.version)
            // The value is "harmony" when the stored Harmony flag is on, otherwise "android".
            json.put("platform", if (CorePreferenceUtils.getHarmonyEnabled(context))"harmony" else "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun postForm(): BaseRequest {
        body = createBody()
        return this
    }

    companion object
}
