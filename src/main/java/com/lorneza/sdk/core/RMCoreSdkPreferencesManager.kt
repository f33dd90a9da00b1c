package com.lorneza.sdk.core

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns the SDKs' shared preferences; init must run before default is read.
 */
@Singleton
class RMCoreSdkPreferencesManager @Inject constructor() {
    lateinit var default: SharedPreferences
        private set

    fun init(context: Context) {
        default = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        const val PREFERENCES_NAME = "rm_core_sdk_preferences"
    }
}
