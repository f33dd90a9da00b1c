/*
 * Store-opening action; when huaweiId is null, AppStoreEventHandler always uses Google Play.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.model

import com.lorneza.sdk.core.ui.action.model.IntentAction

data class AppStoreEventAction(
        val packageName: String,
        val huaweiId: String? = null
) : IntentAction()
