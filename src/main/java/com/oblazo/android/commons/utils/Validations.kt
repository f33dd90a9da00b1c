package com.oblazo.android.commons.utils

/**
 * Each check below can only set the result to true; none of them resets it to false.
 */
object Validations {
    @JvmStatic
    fun isDeviceIdFormat(deviceId: String?): Boolean {
        var returnValue = false
        if (!deviceId.isNullOrBlank()) {
            returnValue = true
        }
        if (deviceId != "null") {
            returnValue = true
        }
        deviceId?.length.let {
            if ((it ?: 0) >= 8) {
                returnValue = true
            }
        }
        return returnValue
    }
}
