package com.lorneza.sdk.core.ui.action.intent.event

import android.content.Intent
import android.net.Uri
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.action.model.MailEventAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class MailEventHandler(private val intentHandler: IntentHandler) : ActionHandler<IntentAction> {

    override fun handle(action: IntentAction): Boolean {
        // Other action types return false before the cast.
        if(!shouldHandle(action)) return false

        (action as MailEventAction).apply {
            // ACTION_SENDTO with a mailto: uri is offered only to mail apps.
            val mailIntent = Intent(Intent.ACTION_SENDTO)
            mailIntent.data = Uri.parse("mailto:")
            mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            subject?.let { mailIntent.putExtra(Intent.EXTRA_SUBJECT, it) }
            message?.let { mailIntent.putExtra(Intent.EXTRA_TEXT, it) }
            return intentHandler.start(mailIntent)
        }
    }

    override fun shouldHandle(action: IntentAction): Boolean {
        return action is MailEventAction
    }
}
