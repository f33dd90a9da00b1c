/*
 * Packs HTML and its load parameters into a LoadHtml event and emits it to the navigator;
 * parameter data becomes the event's html field.
 */
package app.ui.webview

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

suspend fun emitLoadHtml(
    navigator: WebViewNavigator,
    data: String,
    mimeType: String,
    encoding: String,
    baseUrl: String,
    historyUrl: String
) {
    navigator.events.emit(
        WebViewNavigator.NavigationEvent.LoadHtml(
            html = data,
            mimeType = mimeType,
            encoding = encoding,
            baseUrl = baseUrl,
            historyUrl = historyUrl
        )
    )
}
