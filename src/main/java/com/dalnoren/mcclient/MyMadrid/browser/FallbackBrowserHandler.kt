/*
 * Catch-all handler that accepts every action and navigates to the in-app web view destination.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class FallbackBrowserHandler(private val navigationHandler: FragmentNavigationHandler) : ActionHandler<BrowserAction> {
    override fun shouldHandle(action: BrowserAction) = true

    override fun handle(action: BrowserAction): Boolean {
        // Passes url, headers and pushInStack under the keys URL, headers and PUSH_IN_STACK;
        // headers may be null.
        val bundle = bundleOf(
            "URL" to action.url,
            "headers" to action.headers,
            "PUSH_IN_STACK" to action.pushInStack
        )
        // The result is whatever the navigation handler reports.
        return navigationHandler.navigate(AppDestinations.Destination.WEBVIEW, bundle)
    }
}
