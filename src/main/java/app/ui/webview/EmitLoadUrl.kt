/*
 * Emits a LoadUrl event carrying the URL and extra request headers to the navigator.
 */
package app.ui.webview

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

suspend fun emitLoadUrl(
    navigator: WebViewNavigator,
    url: String,
    additionalHeaders: Map<String, String>
) {
    navigator.events.emit(WebViewNavigator.NavigationEvent.LoadUrl(url, additionalHeaders))
}
