package com.lorneza.sdk.auth.domain.usecase.device

import com.lorneza.sdk.auth.domain.repository.DeviceRepository
import javax.inject.Inject

/**
 * A use case that sets the device ID.
 *
 * @property repository Instance of the [DeviceRepository].
 */
class SetDeviceIdUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    /**
     * Executes the use case to set the device ID.
     *
     * @param deviceId The device id.
     */
    suspend fun execute(deviceId: String) {
        // The ID is passed on without checks, so an empty string reaches the repository as given.
        repository.setDeviceId(deviceId)
    }
}
