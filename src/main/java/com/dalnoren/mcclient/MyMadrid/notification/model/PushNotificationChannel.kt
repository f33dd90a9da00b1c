/*
 * Channels a notification can belong to; PushNotification defaults to General.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

enum class PushNotificationChannel {
    General,
    Match,
    Chat,
}
