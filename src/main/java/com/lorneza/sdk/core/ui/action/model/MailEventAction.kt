package com.lorneza.sdk.core.ui.action.model

/**
 * Action to open the mail app with specified data. Fill in to pre-define the mail.
 */

data class MailEventAction(val email : String, val subject: String?, val message: String?) : IntentAction()
