/*
 * Opens the URL in WebViewActivity with portrait set to false, for MODE_LANDSCAPE actions on
 * devices that are not tablets.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.activities.WebViewActivity
import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet

class LandscapeBrowserHandler(private val context: Context) : ActionHandler<BrowserAction> {

    /**
     * On tablets, a MODE_LANDSCAPE action is not claimed here.
     */
    override fun shouldHandle(action: BrowserAction) = action.openMode == MODE_LANDSCAPE && !context.isTablet

    override fun handle(action: BrowserAction): Boolean {
        // Only URL and headers reach the activity; pushInStack is not passed.
        val bundle = bundleOf(
            "URL" to action.url,
            "headers" to action.headers
        ).apply { putBoolean("portrait", false) }

        WebViewActivity.start(context, bundle)

        return false
    }
}
