/*
 * Callback for the info action: notifies the JS handler and sets isInfoPage, which routes back
 * presses to the page and blocks fetched passes.
 */
package com.melrarex.lavasdk.internal.inapppass

import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class InAppPassInfoClick(
    private val handler: InAppPassJsHandlerImpl, private val activity: InAppPassActivity
): (ExecutionContext) -> Unit {
    override fun invoke(logCxt: ExecutionContext) {
        handler.accessOnInAppInfoButtonClick()
        activity.isInfoPage = true
    }
}
