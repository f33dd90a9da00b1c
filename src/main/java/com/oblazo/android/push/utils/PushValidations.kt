package com.oblazo.android.push.utils

import android.content.Context

import com.oblazo.android.commons.utils.CoreValidations
import com.oblazo.android.commons.utils.Log

import java.util.Calendar

import kotlin.jvm.JvmStatic

/**
 * Validations PUSH module.
 *
 * @suppress We do not document the push utils.
 */
object PushValidations {

    /**
     * Indicates if the deviceId is in the expected format.
     *
     * @param deviceId device Id
     * @return Returns the validation result
     */
    @JvmStatic
    fun isDeviceIdFormat(deviceId: String?): Boolean {
        // Also rejects the literal "null" and anything shorter than 8 characters. For example,
        // "abc12345" passes and "abc1234" fails.
        return (deviceId != null
                && deviceId.isNotBlank()
                && deviceId != "null"
                && deviceId.length >= 8)
    }

    /**
     * Check if the timestamp of the put request is not later than the current time
     *
     * @param timestamp date of history request
     * @return Returns the validation result
     */
    fun isPutRequestExceed(timestamp: Long?): Boolean {
        var lastPutRequestTimestamp = timestamp

        lastPutRequestTimestamp?.let {
            // True when the timestamp is at or before now, equal included. A future or null
            // timestamp gives false.
            if (it <= Calendar.getInstance().timeInMillis) {
                return true
            }
        }
        return false
    }

    /**
     * Indicates if the `deviceId` and `appKey` in the expected format.
     *
     * @return Returns the validation result
     */
    fun isValidFormatRequest(context: Context): Boolean {
        val log = Log("[IND]Validations")
        val deviceId = PushPreferenceUtils.getDeviceId(context)
        // Both checks always run, so each invalid field logs its own warning before the combined
        // result is returned.
        var isValidAppKeyFormat = true
        if (!CoreValidations.isAppKeyFormat(context)) {
            log.w("appKey is null or empty").writeLog()
            isValidAppKeyFormat = false
        }
        var isValidDeviceIdFormat = true
        if (!isDeviceIdFormat(deviceId)) {
            log.w("deviceId is null or empty").writeLog()
            isValidDeviceIdFormat = false
        }
        return isValidAppKeyFormat && isValidDeviceIdFormat
    }
}
