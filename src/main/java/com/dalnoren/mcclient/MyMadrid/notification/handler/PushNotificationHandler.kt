/*
 * Contract for acting on one received push notification.
 */
package com.dalnoren.mcclient.MyMadrid.notification.handler

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

interface PushNotificationHandler {
    fun handle(pushNotification: PushNotification)
}
