/*
 * Accepts every deep link and opens it through the fragment navigation handler. The destination id
 * is resolved through AppDestinations, and an unknown id makes handle return false without
 * navigating.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toBundle

internal class FragmentDeepLinkingHandler(private val navigationHandler: FragmentNavigationHandler) :
        ActionHandler<DeepLinking> {

    override fun shouldHandle(action: DeepLinking) = true

    override fun handle(action: DeepLinking): Boolean =
            AppDestinations.getDestinationForId(action.destination)?.let {
                // An external link to a destination that is not stand-alone clears the back stack
                // first. It then records the link as the trigger, with its toString text. Internal
                // links and stand-alone destinations keep the current stack.
                if (action.isExternal && !it.isStandAlone()) {
                    navigationHandler.clearStack()
                    if (action.isExternal) BITracker.setTriggeredBy(
                            "ExternalLink",
                            null,
                            null,
                            action.toString(),
                            null
                    )
                }
                val args = action.params?.toBundle()
                // The handler's result is whatever the navigation handler returns for this
                // destination and bundle.
                navigationHandler.navigate(it, args)
            } ?: false
}
