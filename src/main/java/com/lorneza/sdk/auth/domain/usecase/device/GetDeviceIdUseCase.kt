package com.lorneza.sdk.auth.domain.usecase.device

import com.lorneza.sdk.auth.domain.repository.DeviceRepository
import javax.inject.Inject

/**
 * A use case that retrieves the device ID.
 *
 * @property repository Instance of the [DeviceRepository].
 */
class GetDeviceIdUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    /**
     * Executes the use case to retrieve the device ID.
     *
     * @return The device id.
     */
    suspend fun execute(): String? {
        // A null from the repository is returned unchanged; no ID is generated here.
        return repository.getDeviceId()
    }
}
