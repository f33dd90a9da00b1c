package com.melrarex.lavasdk.internal.core

import android.util.Log
import com.melrarex.lavasdk.LavaLogLevel

/** Logcat output of the SDK, filtered by the level given at init. */
internal object CLog {
    private const val TAG = "LavaSDK"
    private var logLevel = LavaLogLevel.WARN

    fun setLogLevel(level: LavaLogLevel) {
        logLevel = level
    }

    fun d(msg: String, e: Throwable? = null) {
        if (LavaLogLevel.DEBUG <= logLevel) Log.d(TAG, msg, e)
    }

    fun i(msg: String) {
        if (LavaLogLevel.INFO <= logLevel) Log.i(TAG, msg)
    }

    fun e(msg: String, e: Throwable? = null) {
        if (LavaLogLevel.ERROR <= logLevel) Log.e(TAG, msg, e)
    }
}
