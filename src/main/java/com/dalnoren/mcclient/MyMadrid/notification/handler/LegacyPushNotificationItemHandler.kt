/*
 * Handles legacy push notifications, routing only the inbox subtype to the inbox screen with the
 * notification itself attached as navigation arguments; other legacy kinds are acknowledged
 * without navigation.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.InboxPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.LegacyPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class LegacyPushNotificationItemHandler(
    private val navigationHandler: NavigationHandler
) : PushNotificationItemHandler {
    // region PushNotificationItemHandler

    override fun matches(pushNotification: PushNotification): Boolean {
        return pushNotification is LegacyPushNotification
    }

    override fun handle(pushNotification: PushNotification, completion: () -> Unit) {
        if (pushNotification !is LegacyPushNotification) return completion.invoke()
        // The bundle is built before the type switch, so it holds the notification under
        // notificationObject whichever branch runs.
        val navigationBundle: Bundle = bundleOf("notificationObject" to pushNotification)
        // Legacy notifications that are not InboxPushNotification fall into the empty else branch
        // and only complete.
        when (pushNotification) {
            is InboxPushNotification -> navigationHandler.navigate(
                AppDestinations.Destination.INBOX, navigationBundle)
            else -> {}
        }
        completion.invoke()
    }
    // endregion
}
