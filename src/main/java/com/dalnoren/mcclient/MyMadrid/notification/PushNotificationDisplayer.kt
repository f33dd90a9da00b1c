/*
 * A component that shows a push notification, as LocalPushNotificationReceiver uses it.
 */
package com.dalnoren.mcclient.MyMadrid.notification

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationDisplayer {
    fun displayPushNotification(notification: PushNotification)
}
