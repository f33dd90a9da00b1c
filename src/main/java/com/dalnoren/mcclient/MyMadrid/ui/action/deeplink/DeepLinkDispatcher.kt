/*
 * Sets up the deep-link dispatcher. On construction it calls stackActions(true) and registers a
 * DeepLinkHandler wrapping a NewsDestinationHandler. Each DeepLinkAction is first mapped to a
 * destination, then passed to the news handler, which navigates only for whitelisted news links.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.deeplink

import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.action.destination.NewsDestinationHandler
import com.dalnoren.mcclient.MyMadrid.ui.action.model.DeepLinkAction
import com.lorneza.sdk.core.ui.action.ActionDispatcher
import com.lorneza.sdk.core.ui.navigation.NavController

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkDispatcher @Inject constructor(
    navController: NavController,
    siteListConfigurationProvider: SiteListConfigurationProvider,
) : ActionDispatcher<DeepLinkAction>() {
    init {
        stackActions(true)

        addHandler(
            DeepLinkHandler(
                delegate = NewsDestinationHandler(
                    navController = navController,
                    siteListConfigurationProvider = siteListConfigurationProvider,
                )
            )
        )
    }
}
