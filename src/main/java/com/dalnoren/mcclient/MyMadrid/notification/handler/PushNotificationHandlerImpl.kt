/*
 * Dispatches a push notification to the first item handler that accepts it, wrapping the handling
 * in a loading overlay. The overlay is switched on before the handler runs and switched off from
 * the handler's completion callback, which may fire later, after asynchronous lookups.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

class PushNotificationHandlerImpl(context: Context,
                                  private val loadingOverlayOwner: LoadingOverlayOwner,
                                  navigationHandler: NavigationHandler,
                                  deepLinkingDispatcher: DeepLinkingDispatcher
    ): PushNotificationHandler {
    // region Private Properties

    private val itemHandlers: List<PushNotificationItemHandler> = listOf(
        DeepLinkingPushNotificationItemHandler(deepLinkingDispatcher),
        MatchPushNotificationItemHandler(context, navigationHandler),
        CoinsPushNotificationItemHandler(context, navigationHandler),
        GiftPushNotificationItemHandler(navigationHandler),
        LegacyPushNotificationItemHandler(navigationHandler)
    )
    // endregion

    // region PushNotificationHandler

    override fun handle(pushNotification: PushNotification) {
        loadingOverlayOwner.showOverlay(true)
        // Handlers are tried in itemHandlers order and only the first whose matches returns true
        // runs, so that order decides the winner if a notification satisfies more than one.
        itemHandlers.firstOrNull { it.matches(pushNotification) }?.handle(pushNotification)
        {
            loadingOverlayOwner.showOverlay(false)
        }
    }
    //endregion
}
