/*
 * Callback for the info page's go-back action: notifies the JS handler and clears isInfoPage, so
 * back closes the activity again.
 */
package com.melrarex.lavasdk.internal.inapppass

import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class InAppPassGoBackClick(
    private val handler: InAppPassJsHandlerImpl, private val activity: InAppPassActivity
): (ExecutionContext) -> Unit {
    override fun invoke(logCxt: ExecutionContext) {
        handler.accessOnInAppGoBackButtonClick()
        activity.isInfoPage = false
    }
}
