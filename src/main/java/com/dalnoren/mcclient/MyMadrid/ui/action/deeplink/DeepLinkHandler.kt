/*
 * Adapts a DeepLinkAction for a delegate handler by wrapping the action's toDestination result and
 * its params, converted to a Bundle, in a DestinationIntent. Both methods build the intent the
 * same way.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.deeplink

import com.dalnoren.mcclient.MyMadrid.ui.action.destination.DestinationIntent
import com.dalnoren.mcclient.MyMadrid.ui.action.model.DeepLinkAction
import com.dalnoren.mcclient.MyMadrid.ui.action.model.toDestination
import com.dalnoren.mcclient.MyMadrid.ui.extension.toBundle
import com.lorneza.sdk.core.ui.action.ActionHandler

class DeepLinkHandler(
    private val delegate: ActionHandler<in DestinationIntent>,
) : ActionHandler<DeepLinkAction> {

    override fun handle(action: DeepLinkAction): Boolean {
        val destinationIntent =
            action.toDestination()?.let { DestinationIntent(it, action.params?.toBundle()) }
        // When no destination maps, the delegate is never called and the result is false;
        // otherwise the delegate's answer is returned.
        return destinationIntent?.let { delegate.handle(it) } ?: false
    }

    override fun shouldHandle(action: DeepLinkAction): Boolean {
        val destinationIntent =
            action.toDestination()?.let { DestinationIntent(it, action.params?.toBundle()) }
        return destinationIntent?.let { delegate.shouldHandle(it) } ?: false
    }
}
