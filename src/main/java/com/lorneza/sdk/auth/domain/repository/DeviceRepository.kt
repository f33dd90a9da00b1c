/*
 * Suspend contract to store a device id and read it back, possibly as null.
 */
package com.lorneza.sdk.auth.domain.repository

interface DeviceRepository {
    suspend fun setDeviceId(deviceId: String)

    suspend fun getDeviceId(): String?
}
