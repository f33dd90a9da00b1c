package app.handler

import android.webkit.WebView

/**
 * Holds a [WebView].
 */
data class CartoViewData(
    val view: WebView,
)
