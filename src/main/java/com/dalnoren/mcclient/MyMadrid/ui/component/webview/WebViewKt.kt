/*
 * Wraps an Android WebView in a composable. The view is built once through AndroidView, gets the
 * given clients, and is either restored from a saved bundle or loaded with the initial URL. The
 * created view is held in remembered state. That state drives the navigator effect, the back
 * handler and a disposable effect that saves the bundle and calls onDispose. The bundle and the
 * last URL survive recreation through rememberSaveable, so a new initialUrl is compared with the
 * saved URL and triggers a reload. Helper composables remember navigator and state objects and
 * build URL content.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.lorneza.sdk.core.ui.util.LocalConfigurationState
import kotlinx.coroutines.CoroutineScope

const val WEB_VIEW_TAG = "web_view"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView(
    initialUrl: String,
    modifier: Modifier = Modifier,
    javaScriptEnabled: Boolean = true,
    backHandlingEnabled: Boolean = true,
    immersive: Boolean = false,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: WebView.() -> Unit = {},
    onDispose: WebView.() -> Unit = {},
    webClient: CustomWebViewClient = remember { CustomWebViewClient() },
    webChromeClient: CustomWebChromeClient = remember { CustomWebChromeClient() },
    factory: ((Context) -> WebView)? = null,
) {
    val configuration = LocalConfigurationState.current
    // Null until the AndroidView factory runs, so the effects below do nothing until the view
    // exists.
    var webViews by remember { mutableStateOf<WebView?>(null) }
    val bundleState = rememberSaveable { mutableStateOf<Bundle?>(null) }

    val currentUrl = rememberSaveable { mutableStateOf(initialUrl) }

    val state = rememberWebViewState(initialUrl)
    // Back presses are taken over only when enabled and the navigator reports history; otherwise
    // the system handles them.
    val backEvent = backHandlingEnabled && navigator.canGoBack
    BackHandler(backEvent) { webViews?.goBack() }

    // Hands the current view to the navigator once it exists, restarting whenever the view or
    // navigator changes.
    LaunchedEffect(webViews, navigator) {
        webViews?.let { navigator.handleNavigationEvents(it) }
    }

    LaunchedEffect(initialUrl, currentUrl.value) {
        // A new initial URL replaces the page and drops the saved page state
        if (currentUrl.value != initialUrl) {
            bundleState.value = null
            currentUrl.value = initialUrl
            // With no view yet, only the saved URL changes; the factory then loads initialUrl
            // itself.
            webViews?.loadUrl(initialUrl)
        }
    }

    // Keeps the latest onDispose without restarting the disposable effect when the caller passes a
    // new lambda.
    val currentOnDispose = rememberUpdatedState(onDispose)

    // Keyed on the view, so a replaced view has its effect disposed and its state saved before the
    // new one is tracked.
    webViews?.let { webView ->
        DisposableEffect(webView) {
            WebViewDisposableResult(immersive, webView, bundleState, currentOnDispose)
        }
    }

    // Reassigned on each recomposition so the clients point at the current state and navigator.
    webClient.state = state
    webClient.navigator = navigator
    webChromeClient.state = state

    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: WebView(context)).apply {
                this.layoutParams = layoutParams
                settings.javaScriptEnabled = javaScriptEnabled
                this.webChromeClient = webChromeClient
                this.webViewClient = webClient
                onCreated(this)
                // Runs after the clients are attached: a bundle saved for this screen is restored,
                // otherwise the initial URL is loaded.
                bundleState.value?.let { restoreState(it) } ?: loadUrl(initialUrl)
            }.also { webViews = it }
        },
        modifier = modifier.testTag(WEB_VIEW_TAG)
    )
}

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): WebViewNavigator {
    // Keyed on the scope, so a new scope yields a new navigator.
    return remember(coroutineScope) {
        WebViewNavigator(coroutineScope)
    }
}

@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap()
): WebViewState =
    remember {
        WebViewState(WebContent.Url(url = url, additionalHttpHeaders = additionalHttpHeaders))
    }.apply {
        // Content is overwritten on each recomposition while the remembered object is kept, so a
        // new url updates content in place.
        content = WebContent.Url(url = url, additionalHttpHeaders = additionalHttpHeaders)
    }

@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String? = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null
): WebViewState =
    remember {
        WebViewState(
            WebContent.Data(
                data = data,
                baseUrl = baseUrl,
                encoding = encoding,
                mimeType = mimeType,
                historyUrl = historyUrl
            )
        )
    }.apply {
        content = WebContent.Data(
            data = data,
            baseUrl = baseUrl,
            encoding = encoding,
            mimeType = mimeType,
            historyUrl = historyUrl
        )
    }

/**
 * A Url keeps its headers through copy; any other content becomes a Url built from the url alone.
 */
fun WebContent.withUrl(url: String) = when (this) {
    is WebContent.Url -> copy(url = url)
    else -> WebContent.Url(url)
}
