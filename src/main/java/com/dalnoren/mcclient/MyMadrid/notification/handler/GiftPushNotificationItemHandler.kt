/*
 * Handles gift push notifications by opening the virtual-good detail screen for virtual-good
 * gifts; every other gift type is acknowledged without navigation.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.GiftPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.NotificationGiftType
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class GiftPushNotificationItemHandler (private val navigationHandler: NavigationHandler
) : PushNotificationItemHandler {
    // region PushNotificationItemHandler

    override fun matches(pushNotification: PushNotification): Boolean {
        return pushNotification is GiftPushNotification
    }

    override fun handle(pushNotification: PushNotification, completion: () -> Unit) {
        if (pushNotification !is GiftPushNotification) return completion.invoke()
        // Only NotificationGiftType.VirtualGood navigates, passing the gift id under the
        // IdVirtualGood key; the else branch makes the when exhaustive for any other gift type.
        when(pushNotification.giftType) {
            NotificationGiftType.VirtualGood ->
                navigationHandler.navigate(AppDestinations.Destination.VG_DETAIL,
                    bundleOf("IdVirtualGood" to pushNotification.giftId )
                )
            else -> {}
        }
        // Reached from both branches, so completion runs once per handled gift.
        completion.invoke()
    }
}
