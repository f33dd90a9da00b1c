package com.oblazo.android.commons.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's stored settings: app key and configuration given at init, and the device id and
 * external (user) id the push service returned.
 */
open class CorePreferenceUtils {
    companion object {
        private const val FILE = "com.oblazo.android.preferences"
        private const val APP_KEY = "appKey"
        private const val DEVICE_ID = "deviceId"
        private const val EXTERNAL_ID = "externalId"
        private const val DEFAULT_ACTIVITY = "defaultActivity"
        private const val HARMONY_ENABLED = "harmonyEnabled"
        private const val SECURED_DATA_ENABLED = "securedDataEnabled"
        private const val CONFIG_V2 = "configV2"
        private const val CONFIG_V2_SYNC_TIME = "configV2ServiceSyncTime"
        private const val LATITUDE = "locationLatitude"
        private const val LONGITUDE = "locationLongitude"

        @JvmStatic
        protected fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

        @JvmStatic fun getAppKey(context: Context): String? = prefs(context).getString(APP_KEY, null)
        @JvmStatic fun setAppKey(context: Context, value: String?) = prefs(context).edit().putString(APP_KEY, value).apply()
        @JvmStatic fun getDeviceId(context: Context): String? = prefs(context).getString(DEVICE_ID, null)
        @JvmStatic fun setDeviceId(context: Context, value: String?) = prefs(context).edit().putString(DEVICE_ID, value).apply()
        @JvmStatic fun getExternalId(context: Context): String? = prefs(context).getString(EXTERNAL_ID, null)
        @JvmStatic fun setExternalId(context: Context, value: String?) = prefs(context).edit().putString(EXTERNAL_ID, value).apply()
        @JvmStatic fun getDefaultActivity(context: Context): String? = prefs(context).getString(DEFAULT_ACTIVITY, null)
        @JvmStatic fun setDefaultActivity(context: Context, value: String?) = prefs(context).edit().putString(DEFAULT_ACTIVITY, value).apply()
        @JvmStatic fun getHarmonyEnabled(context: Context): Boolean = prefs(context).getBoolean(HARMONY_ENABLED, false)
        @JvmStatic fun getSecuredDataEnabled(context: Context): Boolean = prefs(context).getBoolean(SECURED_DATA_ENABLED, false)
        @JvmStatic fun getConfigV2(context: Context): String? = prefs(context).getString(CONFIG_V2, null)
        @JvmStatic fun getConfigV2ServiceSyncTime(context: Context): String? = prefs(context).getString(CONFIG_V2_SYNC_TIME, null)
        // The last known location, 0 when none was stored.
        @JvmStatic fun getLocationLatitude(context: Context): Double = prefs(context).getString(LATITUDE, null)?.toDoubleOrNull() ?: 0.0
        @JvmStatic fun getLocationLongitude(context: Context): Double = prefs(context).getString(LONGITUDE, null)?.toDoubleOrNull() ?: 0.0

        // The keys of the SDK's modules (in-app keeps its own, InAppPreferenceUtils): without a
        // context nothing is read (null, false, 0) and nothing is written (false).
        @JvmStatic fun getString(context: Context?, key: String): String? = context?.let { prefs(it).getString(key, null) }
        @JvmStatic fun setString(context: Context?, key: String, value: String?): Boolean =
            context?.let { prefs(it).edit().putString(key, value).commit() } ?: false
        @JvmStatic fun getBoolean(context: Context?, key: String): Boolean = context?.let { prefs(it).getBoolean(key, false) } ?: false
        @JvmStatic fun setBoolean(context: Context?, key: String, value: Boolean): Boolean =
            context?.let { prefs(it).edit().putBoolean(key, value).commit() } ?: false
        @JvmStatic fun getInt(context: Context?, key: String): Int = context?.let { prefs(it).getInt(key, 0) } ?: 0
        @JvmStatic fun setInt(context: Context?, key: String, value: Int): Boolean =
            context?.let { prefs(it).edit().putInt(key, value).commit() } ?: false
    }
}
