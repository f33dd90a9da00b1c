/*
 * Fallback style that shows the full message as expandable big text.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification

internal class DefaultNotificationStyleBuilder : PushNotificationStyleBuilder {

    /**
     * Matches everything, so it must stay last in the handler's list or it would shadow every
     * builder after it.
     */
    override fun matches(pushNotification: PushNotification): Boolean  = true

    override fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder) {
        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(pushNotification.message)
        )
    }
}
