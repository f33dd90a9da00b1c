/*
 * Converts an SDK Notification into an InboxNotification. It passes a fixed 0 as the second
 * argument and uses notificationDate for both the fourth and sixth arguments.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.notifications.Notification

class UserInboxNotificationMapper : Mapper<Notification, InboxNotification> {
    override fun map(input: Notification) =
            InboxNotification(
                    input.idNotification,
                    0,
                    input.text,
                    input.notificationDate,
                    input.readed,
                    input.notificationDate
            )
}
