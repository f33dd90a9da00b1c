/*
 * Holds the shared key name used for a notification object.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

object PushNotificationConstants {
    const val NOTIFICATION_OBJECT = "notificationObject"
}
