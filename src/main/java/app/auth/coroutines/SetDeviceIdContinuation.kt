package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager

/**
 * Suspending wrapper that passes deviceId straight to setDeviceIdToSession.
 */
internal suspend fun AuthManager.setDeviceIdContinuation(deviceId: String) = setDeviceIdToSession(deviceId)
