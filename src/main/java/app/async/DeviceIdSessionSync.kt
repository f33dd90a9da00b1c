/*
 * Passes a device's ID to the auth SDK session and returns that call's Either result.
 */
package app.async

import com.oblazo.android.push.models.Device
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.lorneza.sdk.core.data.network.Either

/**
 * Synchronizes the Oblazo device ID with the active session.
 */
class DeviceIdSessionSync(private val utils: AccountUtils) {

    suspend fun sync(device: Device): Either<OblazoFailure, Unit>? {
        // A null ID returns null without calling the SDK, which callers can tell apart from any
        // Either outcome.
        val deviceId = device.deviceId ?: return null
        return utils.authSdk.setDeviceIdToSession(deviceId)
    }
}
