/*
 * A component that takes a push notification and returns a Boolean result for it.
 */
package com.dalnoren.mcclient.MyMadrid.notification

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationConsumer {
    fun consumeNotification(notification: PushNotification): Boolean
}
