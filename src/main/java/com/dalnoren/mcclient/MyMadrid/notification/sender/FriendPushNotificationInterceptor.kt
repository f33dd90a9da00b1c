/*
 * Clears the friends cache when a friend notification passes through, as a side effect of
 * interception.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import com.dalnoren.mcclient.MyMadrid.friends.FriendsHandler
import com.dalnoren.mcclient.MyMadrid.notification.model.FriendPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

class FriendPushNotificationInterceptor(
    private val friendsHandler: FriendsHandler
): PushNotificationSendInterceptor {

    override fun intercept(pushNotification: PushNotification): Boolean {
        if (pushNotification is FriendPushNotification) {
            friendsHandler.clearCache()
        }

        // Always returns false, so this interceptor never reports a notification as intercepted.
        return false
    }
}
