/*
 * Opens the dialer for a PhoneEventAction by putting its number in a tel: URI on an ACTION_DIAL
 * intent and passing that to IntentHandler. Other action types return false.
 */
package com.lorneza.sdk.core.ui.action.intent.event

import android.content.Intent
import android.net.Uri
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.action.model.PhoneEventAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class PhoneEventHandler(private val intentHandler: IntentHandler) : ActionHandler<IntentAction> {

    override fun handle(action: IntentAction): Boolean {
        if(!shouldHandle(action)) return false

        (action as PhoneEventAction).apply {
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            // For example, the number 5551234 becomes tel:5551234. ACTION_DIAL only fills in the
            // number, and the user still places the call.
            phoneIntent.data = Uri.parse("tel:$phoneNumber")
            return intentHandler.start(phoneIntent)
        }
    }

    override fun shouldHandle(action: IntentAction): Boolean {
        return action is PhoneEventAction
    }
}
