/*
 * Saves the WebView's state into the shared bundle holder when immersive is set, then runs the
 * caller's dispose callback on the view.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class WebViewDisposableResult(
    private val immersive: Boolean,
    private val webView: WebView,
    private val bundleState: MutableState<Bundle?>,
    private val onDisposeState: State<(WebView.() -> Unit)>
) : DisposableEffectResult {
    override fun dispose() {
        if (immersive) {
            val bundle = Bundle()
            webView.saveState(bundle)
            bundleState.value = bundle
        }
        // Reads the state at dispose time, so the newest callback runs, not the one seen when the
        // effect was created.
        onDisposeState.value.invoke(webView)
    }
}
