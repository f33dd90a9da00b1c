package com.oblazo.android.commons.utils

import android.util.Patterns

/** URL checks of push actions. */
object URLUtils {
    /** True for a non-empty http(s) web URL. */
    @JvmStatic
    fun isValidURL(url: String?): Boolean =
        !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches() &&
            (url.startsWith("http://") || url.startsWith("https://"))
}
