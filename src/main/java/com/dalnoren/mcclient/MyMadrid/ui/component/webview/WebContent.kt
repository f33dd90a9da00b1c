package com.dalnoren.mcclient.MyMadrid.ui.component.webview

/**
 * What a web view shows: a page loaded from a URL, or HTML given as data.
 */
sealed class WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String? = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null
    ) : WebContent()
}
