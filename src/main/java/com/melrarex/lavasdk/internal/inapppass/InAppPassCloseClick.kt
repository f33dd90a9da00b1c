/*
 * Callback for the pass's close action: notifies the JS handler, then finishes InAppPassActivity,
 * ending the pass screen.
 */
package com.melrarex.lavasdk.internal.inapppass

import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class InAppPassCloseClick(
    private val handler: InAppPassJsHandlerImpl, private val activity: InAppPassActivity
): (ExecutionContext) -> Unit {
    override fun invoke(logCxt: ExecutionContext) {
        handler.accessOnInAppPassCloseButtonClick()
        activity.finish()
    }
}
