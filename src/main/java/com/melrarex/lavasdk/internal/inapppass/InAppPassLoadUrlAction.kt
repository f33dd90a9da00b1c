/*
 * Callback for a link action: reports the URL to the JS handler, then opens it in a Custom Tab
 * through InAppPassActivity.loadUrl, which drops empty URLs.
 */
package com.melrarex.lavasdk.internal.inapppass

import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class InAppPassLoadUrlAction(
    private val handler: InAppPassJsHandlerImpl,
    private val url: String,
    private val activity: InAppPassActivity
) : (ExecutionContext) -> Unit {
    override fun invoke(logCtx: ExecutionContext) {
        handler.accessOnInAppPassLoadUrl(url)
        activity.loadUrl(url, logCtx)
    }
}
