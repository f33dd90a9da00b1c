package com.lorneza.sdk.core.ui.action.model

import android.net.Uri

/**
 * Action to open the browser with the specified [url].
 *
 */
data class BrowserEventAction(val url: Uri) : IntentAction()
