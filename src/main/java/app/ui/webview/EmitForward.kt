/*
 * Emits a Forward navigation event through the navigator's events.
 */
package app.ui.webview

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

suspend fun emitForward(navigator: WebViewNavigator) {
    navigator.events.emit(WebViewNavigator.NavigationEvent.Forward)
}
