package com.lorneza.sdk.core.ui.action.model

/**
 * Action to open the phone dialer app to call [phoneNumber]
 *
 */
data class PhoneEventAction(val phoneNumber: String) : IntentAction()
