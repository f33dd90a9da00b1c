package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.webview.emptyContentWithRetry
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import java.net.HttpURLConnection

/**
 * A web page with its loading and error states: loadingContent is drawn over the page while it
 * loads, and a failed page is replaced by the empty state of emptyStateId with a retry button.
 * Retry calls reloadWebView when given, otherwise reloads the view. With enableCrawling the view
 * follows every link itself; without it, links to another host open outside the app.
 */
@Composable
fun WebViewWrapper(
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    url: String,
    enableCrawling: Boolean = false,
    onStartLoading: () -> Unit = {},
    onFinishLoading: () -> Unit = {},
    saveWebReference: (WebView) -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
    onCreatedWebView: (WebView) -> Unit = {},
    getWebView: ((Context) -> WebView)? = null,
    reloadWebView: (() -> Unit)? = null,
    emptyStateId: EmptyStateId = EmptyStateId.DEFAULT,
    onError: () -> Unit = {},
) {
    val isLoading = remember { mutableStateOf(true) }
    val hasError = remember { mutableStateOf(false) }
    val notFound = remember { mutableStateOf(false) }
    val webViewRef = remember { mutableStateOf<WebView?>(null) }
    val currentOnStart = rememberUpdatedState(onStartLoading)
    val currentOnFinish = rememberUpdatedState(onFinishLoading)
    val currentOnError = rememberUpdatedState(onError)
    val currentOnRetry = rememberUpdatedState<() -> Unit>(reloadWebView ?: { webViewRef.value?.reload(); Unit })

    val client = remember(enableCrawling) {
        object : CustomWebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoading.value = true
                currentOnStart.value()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                isLoading.value = false
                currentOnFinish.value()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame != false) {
                    hasError.value = true
                    currentOnError.value()
                }
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (request?.isForMainFrame == true && errorResponse?.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    notFound.value = true
                    currentOnError.value()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (enableCrawling) return false
                val target = request.url
                val current = view.url?.let(Uri::parse)
                if (current == null || target.host == current.host) return false
                try {
                    view.context.startActivity(
                        Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link; stay on the current page.
                }
                return true
            }
        }
    }

    Box(
        modifier = modifier.background(backgroundColor ?: Color.Transparent)
    ) {
        WebView(
            initialUrl = url,
            modifier = Modifier.fillMaxSize(),
            webClient = client,
            onCreated = {
                webViewRef.value = this
                saveWebReference(this)
                onCreatedWebView(this)
            },
            factory = getWebView,
        )
        when {
            notFound.value -> emptyContentWithRetry(hasError, notFound, isLoading, currentOnRetry)(
                EmptyState.NoData(emptyStateId)
            )
            hasError.value -> emptyContentWithRetry(hasError, notFound, isLoading, currentOnRetry)(
                EmptyState.Error(emptyStateId)
            )
            isLoading.value -> loadingContent()
        }
    }
}
