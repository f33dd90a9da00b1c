package com.oblazo.android.push.models

import android.os.Build
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * This device as registered with the push service. enabled is null until the service answered.
 * The system values (platform, OS, brand, model, locale, time zone and its offset in minutes) are
 * read when the object is made; the app and carrier values come from the SDK, which has a context.
 */
data class Device(
    val deviceId: String?,
    val pushToken: String?,
    val enabled: Boolean?,
    val externalId: String?,
    val deviceType: String? = null,
    val operator: String? = null,
    val productName: String? = null,
    val productVersion: String? = null,
    val appVersion: String? = null
) {
    val platform: String = "android"
    val osName: String = "Android"
    val osVersion: String? = Build.VERSION.RELEASE
    val deviceBrand: String? = Build.BRAND
    val deviceModel: String? = Build.MODEL
    val locale: String = Locale.getDefault().toString()
    val timeZone: String = TimeZone.getDefault().id
    val timeOffset: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
    val externalCode: String? get() = externalId

    fun toJson(): JSONObject = JSONObject()
        .put("deviceId", deviceId)
        .put("pushToken", pushToken)
        .put("enabled", enabled)
        .put("externalId", externalId)
}
