package com.oblazo.android.push.models

import org.json.JSONObject

/**
 * This device as registered with the push service. enabled is null until the service answered.
 */
data class Device(
    val deviceId: String?,
    val pushToken: String?,
    val enabled: Boolean?,
    val externalId: String?
) {
    fun toJson(): JSONObject = JSONObject()
        .put("deviceId", deviceId)
        .put("pushToken", pushToken)
        .put("enabled", enabled)
        .put("externalId", externalId)
}
