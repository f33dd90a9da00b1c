package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.webkit.WebView
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui.webview.collectNavigationEvents
import app.ui.webview.emitBack
import app.ui.webview.emitForward
import app.ui.webview.emitLoadHtml
import app.ui.webview.emitLoadUrl
import app.ui.webview.emitReload
import app.ui.webview.emitStopLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Drives a web view from outside it: each call emits an event that the WebView composable applies
 * to its view. canGoBack and canGoForward follow the view's history.
 */
@Stable
class WebViewNavigator(private val coroutineScope: CoroutineScope) {

    sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
        data object StopLoading : NavigationEvent

        data class LoadUrl(
            val url: String,
            val additionalHttpHeaders: Map<String, String> = emptyMap()
        ) : NavigationEvent

        data class LoadHtml(
            val html: String,
            val baseUrl: String? = null,
            val mimeType: String? = null,
            val encoding: String? = "utf-8",
            val historyUrl: String? = null
        ) : NavigationEvent

        /** Each event maps to one WebView call. */
        fun handleIn(webView: WebView) {
            when (this) {
                Back -> webView.goBack()
                Forward -> webView.goForward()
                Reload -> webView.reload()
                StopLoading -> webView.stopLoading()
                is LoadHtml -> webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, historyUrl)
                is LoadUrl -> webView.loadUrl(url, additionalHttpHeaders)
            }
        }
    }

    val events: MutableSharedFlow<NavigationEvent> = MutableSharedFlow(replay = 1)

    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    /** Applies the events to webView until the calling coroutine is cancelled. */
    suspend fun handleNavigationEvents(webView: WebView) {
        collectNavigationEvents(this, webView)
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) {
        coroutineScope.launch { emitLoadUrl(this@WebViewNavigator, url, additionalHttpHeaders) }
    }

    fun loadHtml(
        html: String,
        baseUrl: String,
        mimeType: String,
        encoding: String,
        historyUrl: String
    ) {
        coroutineScope.launch {
            emitLoadHtml(this@WebViewNavigator, html, mimeType, encoding, baseUrl, historyUrl)
        }
    }

    fun navigateBack() {
        coroutineScope.launch { emitBack(this@WebViewNavigator) }
    }

    fun navigateForward() {
        coroutineScope.launch { emitForward(this@WebViewNavigator) }
    }

    fun reload() {
        coroutineScope.launch { emitReload(this@WebViewNavigator) }
    }

    fun stopLoading() {
        coroutineScope.launch { emitStopLoading(this@WebViewNavigator) }
    }
}
