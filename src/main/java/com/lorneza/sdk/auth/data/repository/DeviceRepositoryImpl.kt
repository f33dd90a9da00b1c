/*
 * Gets and sets the device id directly through DeviceLocalDataSource. getDeviceId returns null
 * while the data source holds no id.
 */
package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.local.DeviceLocalDataSource
import com.lorneza.sdk.auth.domain.repository.DeviceRepository
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    private val dataSource: DeviceLocalDataSource
) : DeviceRepository {

    override suspend fun getDeviceId(): String? = dataSource.deviceId

    override suspend fun setDeviceId(deviceId: String) {
        dataSource.deviceId = deviceId
    }

}
