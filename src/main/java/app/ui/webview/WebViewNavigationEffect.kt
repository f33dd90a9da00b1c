/*
 * Hands the navigator's events to the current WebView, returning at once while no WebView has been
 * created.
 */
package app.ui.webview

import android.webkit.WebView

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

private suspend fun WebViewNavigationEffect(
    navigator: WebViewNavigator,
    webViewState: MutableState<WebView?>,
) {
    val webView = webViewState.value ?: return
    navigator.handleNavigationEvents(webView)
}
