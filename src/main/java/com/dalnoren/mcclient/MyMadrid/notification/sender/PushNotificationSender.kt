/*
 * Contract for showing a notification and for cancelling one by its numeric ID.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationSender {
    fun sendNotification(pushNotification: PushNotification)

    fun cancelNotification(notificationId: Int)
}
