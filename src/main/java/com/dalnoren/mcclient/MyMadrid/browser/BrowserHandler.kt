/*
 * Static entry point that wraps a URL in a BrowserAction and passes it to a new
 * DefaultBrowserDispatcher built from the given context.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

object BrowserHandler {

    @JvmOverloads
    @JvmStatic
    fun openBrowser(
        context: Context,
        url: String?,
        headers: Map<String, String>? = null,
        @OpenMode openMode: Int = MODE_DEFAULT,
        pushInStack: Boolean = true
    ): Boolean {

        // A null URL returns false without building a dispatcher; otherwise every space is
        // removed, so "a b" becomes "ab".
        url?.replace(" ", "")?.let {
            val dispatcher = DefaultBrowserDispatcher(
                context,
                context.findFragmentNavigationHandler(),
                context as? LoadingOverlayOwner
            )
            return dispatcher.handle(BrowserAction(it, headers, pushInStack, openMode))
        }
        return false
    }

}
