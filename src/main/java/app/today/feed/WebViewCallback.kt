/*
 * Keeps a shared state pointing at the latest web view. The callback stores every view it
 * receives, and the factory stores only the non-null views it creates.
 */
package app.today.feed

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewCallback(
    val onCreatedView: (WebView) -> Unit,
    val webView: MutableState<WebView?>
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        // The hook runs first, so if it throws, the state keeps the previous view.
        onCreatedView(view)
        webView.value = view
    }
}

internal class WebViewFactory(
    val getView: (Context) -> WebView?,
    val webView: MutableState<WebView?>
) : (Context) -> WebView? {
    override fun invoke(context: Context): WebView? {
        val view = getView(context)
        // Only a created view replaces the stored one
        if (view != null) {
            webView.value = view
        }
        return view
    }
}
