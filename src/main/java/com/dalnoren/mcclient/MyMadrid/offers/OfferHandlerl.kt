/*
 * Opens an offer based on its description. A deep-link URL is dispatched inside the app, any other
 * URL opens in the browser, and a non-URL description records an insights trigger and navigates to
 * the offer detail screen with the offer's content id.
 */
@file:JvmName("OfferHandlerl")

package com.dalnoren.mcclient.MyMadrid.offers

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isUrl
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.microsoft.mdp.sdk.model.contents.CompactContent

fun CompactContent.openOffer(context: Context) {
    if (description.isUrl()) {
        val isDeeplink = DeepLinkingFactory.isDeepLinking(description)
        if (isDeeplink) {
            // If create returns null, nothing happens, with no fallback to the browser.
            val deeplink = DeepLinkingFactory.create(description, true, true)
            if(deeplink != null) {
                val handler = DefaultDeepLinkingDispatcher(
                    context = context,
                    fragmentNavigationHandler = context.findFragmentNavigationHandler(),
                    loadingOverlayOwner = context as? LoadingOverlayOwner
                )
                handler.handle(deeplink)
            }
        } else {
            context.let {
                BrowserHandler.openBrowser(context, description)
            }
        }
    } else {
        // The trigger is set before navigating and carries the content id as its parameter.
        BITracker.setTrigger(insightsTrigger {
            setTriggeredBy("NEW_SINGLE")
            setFromParams(idContent)
        })

        (context as? NavigationHandlerOwner)?.navigationHandler?.navigate(
            destination = AppDestinations.Destination.OFFERS_DETAIL,
            args = bundleOf("IdContent" to idContent)
        )
    }
}
