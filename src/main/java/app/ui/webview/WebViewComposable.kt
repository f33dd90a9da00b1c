/*
 * Wraps the WebView composable, passing the start URL, modifier, flags, navigator, page callbacks,
 * clients and creation hook through unchanged.
 */
package app.ui.webview

import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.ui.component.webview.CustomWebChromeClient
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.CustomWebViewClient
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebView
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewNavigator

@Composable
private fun WebViewComposable(
    initialUrl: String,
    modifier: Modifier,
    enabled: Boolean,
    immersive: Boolean,
    overScroll: Boolean,
    navigator: WebViewNavigator,
    onPageStarted: (String) -> Unit,
    onPageFinished: (String) -> Unit,
    webViewClient: CustomWebViewClient,
    chromeClient: CustomWebChromeClient,
    onCreated: (WebView) -> Unit,
) {
    // Arguments are positional, so their order must match the parameter order of the called
    // WebView; swapping the three Booleans or the two String callbacks would still compile but
    // change behaviour.
    WebView(
        initialUrl,
        modifier,
        enabled,
        immersive,
        overScroll,
        navigator,
        onPageStarted,
        onPageFinished,
        webViewClient,
        chromeClient,
        onCreated,
    )
}
