package com.lorneza.sdk.core.ui.action.model

/**
 * Action that opens any installed application.
 * The caller must specify the kind of app using the [appCategory]
 *
 */
data class OpenAppEventAction(val appCategory: String) : IntentAction()
