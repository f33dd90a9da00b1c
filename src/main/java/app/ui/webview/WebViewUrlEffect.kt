/*
 * Reloads the WebView when the initial URL differs from the stored URL, storing the new one and
 * clearing any previous load error first.
 */
package app.ui.webview

import android.webkit.WebResourceError
import android.webkit.WebView

import androidx.compose.runtime.MutableState

private suspend fun WebViewUrlEffect(
    initialUrl: String,
    urlState: MutableState<String>,
    errorState: MutableState<WebResourceError?>,
    webViewHolder: MutableState<WebView?>,
) {
    if (initialUrl != urlState.value) {
        urlState.value = initialUrl
        errorState.value = null
        webViewHolder.value?.loadUrl(urlState.value)
    }
}
