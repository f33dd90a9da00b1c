/*
 * Builds the Android view for a web page: it obtains a WebView, either restores a saved state
 * bundle or loads the state's content, sets clients, locale and settings, and wraps it in a new
 * FrameLayout. The WebView is passed to onViewCreated and published through webViewState so other
 * code can drive it. A saved bundle is cleared once used, so it is restored only once.
 */
package app.ui.webview

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.CustomWebChromeClient
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.CustomWebViewClient
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebContent
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewState
import com.dalnoren.mcclient.MyMadrid.ui.extension.updateLocaleConfig
import com.lorneza.sdk.core.shared.extension.toLocale
import com.lorneza.sdk.core.ui.util.ConfigurationState

private class WebViewFactory(
    private val factory: ((Context) -> WebView)?,
    private val layoutParams: FrameLayout.LayoutParams,
    private val shouldLoad: Boolean,
    private val state: WebViewState,
    private val chromeClient: CustomWebChromeClient,
    private val webViewClient: CustomWebViewClient,
    private val configState: ConfigurationState,
    private val onViewCreated: (WebView) -> Unit,
    private val savedBundleState: MutableState<Bundle?>,
    private val webViewState: MutableState<WebView?>,
) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        // A supplied factory takes precedence; otherwise a plain WebView is built from the
        // context.
        val webView = factory?.invoke(context) ?: WebView(context)
        // Content loads only when no bundle is saved and shouldLoad is true; a saved bundle always
        // takes priority over state.content.
        if (savedBundleState.value == null) {
            if (shouldLoad) {
                when (val content = state.content) {
                    is WebContent.Url ->
                        webView.loadUrl(content.url, content.additionalHttpHeaders)
                    is WebContent.Data ->
                        webView.loadDataWithBaseURL(
                            content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl,
                        )
                }
            }
        } else {
            webView.restoreState(savedBundleState.value!!)
            // Clearing the bundle means a later invocation loads content instead of replaying the
            // old state.
            savedBundleState.value = null
        }
        webView.layoutParams = layoutParams
        webView.webChromeClient = chromeClient
        webView.webViewClient = webViewClient

        // Both the application context and the given context get the configured language's locale.
        val locale = configState.language.toLocale()
        context.applicationContext.updateLocaleConfig(locale)
        context.updateLocaleConfig(locale)

        webView.settings.javaScriptEnabled = true

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        onViewCreated(webView)
        webViewState.value = webView
        val container = FrameLayout(context)
        container.layoutParams = layoutParams
        // A view may have only one parent and addView throws otherwise, so the WebView is detached
        // from any earlier one.
        webView.parent?.let { (it as ViewGroup).removeView(webView) }
        container.removeAllViews()
        container.addView(webView)
        return container
    }
}
