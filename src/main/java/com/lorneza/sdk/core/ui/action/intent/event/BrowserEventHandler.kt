/*
 * Turns a BrowserEventAction into an ACTION_VIEW intent aimed at its url and passes it to
 * IntentHandler, returning whatever start reports. Any other IntentAction gets false and is not
 * touched.
 */
package com.lorneza.sdk.core.ui.action.intent.event

import android.content.Intent
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.BrowserEventAction
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class BrowserEventHandler(private val intentHandler: IntentHandler) : ActionHandler<IntentAction> {

    override fun handle(action: IntentAction): Boolean {
        if(!shouldHandle(action)) return false

        (action as BrowserEventAction).apply {
            val phoneIntent = Intent(Intent.ACTION_VIEW)
            phoneIntent.data = url
            return intentHandler.start(phoneIntent)
        }
    }

    override fun shouldHandle(action: IntentAction): Boolean {
        return action is BrowserEventAction
    }
}
