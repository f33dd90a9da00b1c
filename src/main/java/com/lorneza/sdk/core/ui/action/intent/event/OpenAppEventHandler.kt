/*
 * Builds an ACTION_MAIN intent narrowed by the action's appCategory and passes it to
 * IntentHandler, returning its result. Actions of any other type yield false without building an
 * intent.
 */
package com.lorneza.sdk.core.ui.action.intent.event

import android.content.Intent
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.action.model.OpenAppEventAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class OpenAppEventHandler(private val intentHandler: IntentHandler) : ActionHandler<IntentAction> {

    override fun handle(action: IntentAction): Boolean {
        if(!shouldHandle(action)) return false

        (action as OpenAppEventAction).apply {
            val appIntent = Intent(Intent.ACTION_MAIN)
            appIntent.addCategory(appCategory)
            // Android requires this flag when an activity is started from a non-Activity Context,
            // so it is always set rather than relying on how IntentHandler starts it.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intentHandler.start(appIntent)
        }
    }

    override fun shouldHandle(action: IntentAction): Boolean {
        return action is OpenAppEventAction
    }
}
