/*
 * Renders a web view inside Compose and fills its background with the given color, or with
 * transparent when the color is null. The callbacks wrapper receives the state holders themselves
 * rather than their values, so it works with the live loading, error, page and other states. The
 * page state and the web view reference are also passed to the message and navigation callbacks.
 */
package app.ui.webview

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.audio.actions.SectionLambda
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebView
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewWrapperCallbacks
import kotlin.jvm.internal.Ref

@Composable
internal fun WebViewContent(
    backgroundColor: Color?,
    webViewRef: Ref.ObjectRef<Any?>,
    url: String,
    enabled: Boolean,
    onClientEvent: (Any?) -> Unit,
    isLoading: MutableState<Any?>,
    hasError: MutableState<Any?>,
    pageState: MutableState<Any?>,
    headersState: State<Any?>,
    cookiesState: State<Any?>,
    userAgentState: State<Any?>,
    settingsState: State<Any?>,
    onEvent: (Any?) -> Unit
) {
    val modifier = Modifier.background(backgroundColor ?: Color.Transparent)

    // The client is created once and kept across recompositions.
    val wrapperCallbacks = remember {
        // remember has no keys, so url, enabled and onClientEvent from later recompositions never
        // reach these callbacks.
        WebViewWrapperCallbacks(
            url,
            enabled,
            onClientEvent,
            isLoading,
            hasError,
            pageState,
            headersState,
            cookiesState,
            userAgentState,
            settingsState
        )
    }

    // useWebViewRef is true only while the reference still holds null.
    WebView(
        url = url,
        modifier = modifier,
        useWebViewRef = webViewRef.element == null,
        onMessage = SectionLambda(enabled, onEvent, webViewRef, pageState, 3),
        wrapperCallback = wrapperCallbacks,
        onNavigation = WebViewRefCallback(0, webViewRef)
    )
}
