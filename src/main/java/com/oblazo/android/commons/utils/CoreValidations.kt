package com.oblazo.android.commons.utils

import android.content.Context

/** Checks of the settings the SDK was initialised with. */
object CoreValidations {
    /** True when an app key was stored at init and is not blank or the text "null". */
    @JvmStatic
    fun isAppKeyFormat(context: Context): Boolean {
        val appKey = CorePreferenceUtils.getAppKey(context)
        return !appKey.isNullOrBlank() && appKey != "null"
    }
}
