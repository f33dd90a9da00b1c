/*
 * Exposes the stored device id by reading and writing Preferences on each access; it is null when
 * none is stored.
 */
package com.lorneza.sdk.auth.data.local

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceLocalDataSource @Inject constructor(
    private val preferences: Preferences
) {
    var deviceId: String?
        get() = preferences.deviceId
        set(value) {
            preferences.deviceId = value
        }
}
