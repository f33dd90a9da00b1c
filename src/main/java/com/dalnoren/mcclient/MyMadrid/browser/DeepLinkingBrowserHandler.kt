/*
 * Sends URLs that DeepLinkingFactory recognises as deep links to a DefaultDeepLinkingDispatcher.
 * The dispatcher is built from this handler's context, navigation handler and loading-overlay
 * owner; the last two may be null.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

class DeepLinkingBrowserHandler(
    private val context: Context,
    private val navigationHandler: FragmentNavigationHandler?,
    private val loadingOverlayOwner: LoadingOverlayOwner?,
) : ActionHandler<BrowserAction> {

    override fun shouldHandle(action: BrowserAction): Boolean = DeepLinkingFactory.isDeepLinking(action.url)

    override fun handle(action: BrowserAction): Boolean {
        // If create yields null, the action is not handled and false is returned. Otherwise the
        // deep-link dispatcher's result is returned, and the action's pushInStack is passed on.
        DeepLinkingFactory.create(action.url, action.pushInStack, false)?.let {
            val dispatcher = DefaultDeepLinkingDispatcher(
                context,
                navigationHandler,
                loadingOverlayOwner
            )
            return dispatcher.handle(it)
        }
        return false
    }

}
