package co.evrato.sdk.launcherkit

import android.util.Log
import co.evrato.sdk.core.Core

/** The SDK's log; debug lines only when Core.enableLogging(true) was called. */
internal class EvratoLogger {
    fun debug(message: String) {
        if (Core.isLoggingEnabled) Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    private companion object {
        const val TAG = "EvratoSDK"
    }
}

internal val logger = EvratoLogger()
