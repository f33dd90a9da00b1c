/*
 * Action whose string is used unchanged as the action of the settings intent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.model

import com.lorneza.sdk.core.ui.action.model.IntentAction

data class SettingsEventAction(
        val intentAction: String
) : IntentAction()
