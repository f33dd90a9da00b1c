package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Reports the page title and the loading progress to the state the WebView composable sets.
 */
open class CustomWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingProgress == 1f) return
        state.loadingProgress = newProgress / 100f
    }
}
