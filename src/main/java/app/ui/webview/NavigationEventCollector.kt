/*
 * Collects the navigator's events, applying each one to the given WebView as it arrives.
 */
package app.ui.webview

import android.webkit.WebView
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

suspend fun collectNavigationEvents(navigator: WebViewNavigator, webView: WebView) {
    navigator.events.collect { event ->
        event.handleIn(webView)
    }
}
