package com.oblazo.android.utils

import android.text.TextUtils

import com.oblazo.android.api.requests.DeviceRequest

/**
 * Utils about validations for Oblazo.
 *
 */
internal object ParamsUtils {

    /**
     * Validates params to lib Oblazo.
     *
     * @param appKey AppKey to validate.
     * @return Is valid or not.
     */
    fun isValidated(appKey: String?): Boolean {
        // A null, empty or literal "null" key is rejected alike.
        return if (appKey == null || TextUtils.isEmpty(appKey) || "null" == appKey) {
            false
        } else true
    }

    /**
     * Validates params to lib Oblazo using Device.
     *
     * @param request Param to validate.
     * @return Is valid or not.
     */
    fun isValidatedWithDevice(request: DeviceRequest): Boolean {
        val appKey = request.appKey
        val device = request.device
        // The device id is checked first with the same three rejections as the app key; either one
        // failing makes the whole request invalid.
        if (device?.deviceId == null || TextUtils.isEmpty(device.deviceId) || "null" == device.deviceId) {
            return false
        } else if (appKey == null || TextUtils.isEmpty(appKey) || "null" == appKey) {
            return false
        }
        return true
    }

}
