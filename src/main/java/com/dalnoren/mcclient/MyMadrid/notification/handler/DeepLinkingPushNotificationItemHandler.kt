/*
 * Turns a deep-link push notification into a deep-link object through DeepLinkingFactory and
 * passes it to the dispatcher, calling completion on every path.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.notification.model.DeepLinkPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

class DeepLinkingPushNotificationItemHandler(private val deepLinkingDispatcher: DeepLinkingDispatcher):
    PushNotificationItemHandler {
        override fun matches(pushNotification: PushNotification): Boolean {
        return pushNotification is DeepLinkPushNotification
    }

    override fun handle(pushNotification: PushNotification, completion: () -> Unit) {
        if (pushNotification !is DeepLinkPushNotification) return completion.invoke()
        // The URL is converted with two fixed flags; when the factory yields null, nothing is
        // dispatched and handling just completes.
        val deepLinking = DeepLinkingFactory.create(
            pushNotification.deepLinkingUrl,
            true,
            false
        ) ?: return completion.invoke()
        deepLinkingDispatcher.handle(deepLinking)
        completion.invoke()
    }
}
