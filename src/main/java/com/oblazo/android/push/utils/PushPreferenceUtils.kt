package com.oblazo.android.push.utils

import android.content.Context
import com.oblazo.android.commons.utils.CorePreferenceUtils

/**
 * Push module settings: the registered device id and whether the system lets the app post
 * notifications (the device's OS status, refreshed at init and on each permission result).
 */
object PushPreferenceUtils {
    private const val FILE = "com.oblazo.android.push.preferences"
    private const val DEVICE_OS_STATUS = "deviceOSStatus"

    @JvmStatic
    fun getDeviceId(context: Context): String? = CorePreferenceUtils.getDeviceId(context)

    @JvmStatic
    fun getDeviceOSStatus(context: Context): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(DEVICE_OS_STATUS, false)

    @JvmStatic
    fun setDeviceOSStatus(context: Context, enabled: Boolean) =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(DEVICE_OS_STATUS, enabled).apply()
}
