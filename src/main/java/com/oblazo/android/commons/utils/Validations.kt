package com.oblazo.android.commons.utils

/**
 * The first check sets the result to true; each later check can only reset it to false.
 */
object Validations {
    @JvmStatic
    fun isDeviceIdFormat(deviceId: String?): Boolean {
        var returnValue = false
        if (!deviceId.isNullOrBlank()) {
            returnValue = true
        }
        if (deviceId == "null") {
            returnValue = false
        }
        deviceId?.length.let {
            if ((it ?: 0) < 8) {
                returnValue = false
            }
        }
        return returnValue
    }
}
