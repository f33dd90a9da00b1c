package com.melrarex.lavasdk.internal.inapppass

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melrarex.lavasdk.internal.core.ExecutionContext

/** The client while the pass is being fetched: pages stay in the WebView. */
internal class InAppPassWebViewClient : WebViewClient()

/**
 * The client of the loaded pass: links the pass opens go to a Custom Tab through the activity,
 * not into the pass's WebView.
 */
internal class InAppPassPageClient(
    private val logCtx: ExecutionContext,
    private val activity: InAppPassActivity,
    private val webView: WebView
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        activity.loadUrl(url, logCtx)
        return true
    }
}
