/*
 * Opens a system settings screen whose intent action comes from a SettingsEventAction. It adds
 * this app's package to the intent so the screen can target the app.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.intent.event

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.dalnoren.mcclient.MyMadrid.ui.action.model.SettingsEventAction
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class SystemSettingsEventHandler(
        private val intentHandler: IntentHandler
) : ActionHandler<IntentAction> {

    override fun shouldHandle(action: IntentAction): Boolean = action is SettingsEventAction

    /**
     * Settings.EXTRA_APP_PACKAGE exists only from API 26, so this path is marked as requiring
     * Android O or later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun handle(action: IntentAction): Boolean {
        if (action is SettingsEventAction) {
            val intent = Intent(action.intentAction)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, intentHandler.getPackageName())
            return intentHandler.start(intent)
        }
        return false
    }
}
