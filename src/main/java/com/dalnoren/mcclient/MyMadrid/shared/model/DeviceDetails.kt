/*
 * Holds device and app details for a session. Only sessionId must be given. The device fields
 * default to the running device's Build values, and the version and flavor fields default to fixed
 * strings and numbers.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

import android.os.Build

data class DeviceDetails(
    val sessionId: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val device: String = Build.DEVICE,
    val model: String = Build.MODEL,
    val appVersionName: String = "10.1.7",
    val appVersionCode: Int = 2012211765,
    val flavorEnv: String = "pro",
    val flavorDist: String = "googlePlay",
) {
    /**
     * Prints each field on its own "name: value" line, in declaration order.
     */
    override fun toString(): String {
        return "sessionId: $sessionId\nosVersion: $osVersion\nmanufacturer: $manufacturer\nbrand: $brand\ndevice: $device" +
            "\nmodel: $model\nappVersionName: $appVersionName\nappVersionCode: $appVersionCode\nflavorEnv: $flavorEnv" +
            "\nflavorDist: $flavorDist"
    }
}
