/*
 * Opens the URL in whatever external app resolves an ACTION_VIEW intent, for actions whose
 * openMode equals MODE_EXTERNAL exactly.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context
import android.content.Intent

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canOpenIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri

class ExternalBrowserHandler(private val context: Context) : ActionHandler<BrowserAction> {

    override fun shouldHandle(action: BrowserAction) = action.openMode == MODE_EXTERNAL

    override fun handle(action: BrowserAction): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, action.url.toUri())
        // If no app can resolve the intent, nothing happens; false is returned either way.
        if (context.canOpenIntent(intent)) {
            context.startActivity(intent)
        }
        return false
    }
}
