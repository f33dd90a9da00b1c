/*
 * Claims coin push notifications for the dispatcher and, on handling, only reports completion back
 * so the loading overlay shown by the caller can be hidden; input that is not a coin notification
 * is also completed without further work.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.CoinsPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.InboxUserPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class CoinsPushNotificationItemHandler(
    private val context: Context,
    private val navigationHandler: NavigationHandler
) : PushNotificationItemHandler {
    // region PushNotificationItemHandler

    override fun matches(pushNotification: PushNotification): Boolean {
        return pushNotification is CoinsPushNotification
    }

    override fun handle(pushNotification: PushNotification, completion: () -> Unit) {
        // handle receives the base type, so the type is checked again here, and anything else
        // completes immediately.
        if (pushNotification !is CoinsPushNotification) return completion.invoke()
        val navigationBundle =
            bundleOf("notificationObject" to pushNotification,
                "Tab" to if (pushNotification is InboxUserPushNotification) 0 else 1)
        completion.invoke()
    }


    // endregion
}
