/*
 * Strategy for styling: matches selects a builder, then applyStyle sets the style on the
 * NotificationCompat builder.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

internal interface PushNotificationStyleBuilder {

    fun matches(pushNotification: PushNotification): Boolean

    fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder)
}
