/*
 * Adapts deep links for a delegate that handles destination intents. Each call first resolves the
 * link's destination id through AppDestinations, then passes the params as a bundle to the
 * delegate. An unknown destination makes both calls return false without reaching the delegate.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.handler.DestinationIntent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toBundle

internal class DelegateDeepLinkingHandler(delegate: ActionHandler<DestinationIntent>) :
        ActionHandler<DeepLinking> {

    private val delegate: ActionHandler<DestinationIntent> = delegate

    override fun shouldHandle(action: DeepLinking): Boolean =
            action.toDestinationIntent()?.let { delegate.shouldHandle(it) } ?: false

    override fun handle(action: DeepLinking): Boolean =
            action.toDestinationIntent()?.let { delegate.handle(it) } ?: false

    /**
     * Returns null when AppDestinations knows no destination for the id. Null params give a null
     * bundle.
     */
    private fun DeepLinking.toDestinationIntent(): DestinationIntent? =
            AppDestinations.getDestinationForId(this.destination)?.let {
                DestinationIntent(it, this.params?.toBundle())
            }
}
