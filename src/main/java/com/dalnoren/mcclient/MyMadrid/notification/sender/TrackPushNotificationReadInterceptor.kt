/*
 * Records that a push notification was opened by posting a read-tracking entry, with the
 * notification's platform id, a UTC timestamp and the push origin, to the platform's notifications
 * handler. Guest users are skipped, and the notification always continues to other handlers.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.utils.extensions.noOpListener
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.model.notifications.NotificationReadOrigin
import com.microsoft.mdp.sdk.model.notifications.NotificationReadTracking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TrackPushNotificationReadInterceptor (private val context: Context) : PushNotificationSendInterceptor {
    override fun intercept(pushNotification: PushNotification): Boolean {
        if(!AuthDataStore.isGuestUser(context)) {
            // A new formatter is built on each call, so no instance is shared between calls. With
            // the zone set to UTC, the Z pattern always writes the offset as +0000.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // The reply is handed to a no-op listener, so a failed tracking call is neither
            // retried nor reported.
            DigitalPlatformClient.getInstance().notificationsHandler.postTrackNotification(
                NotificationReadTracking(
                    pushNotification.platformInfo.platformId,
                    utcFormat.format(Date()),
                    NotificationReadOrigin.Push.value
                ),
                noOpListener<Any>()
            )
        }

        // Never intercept the notification, just track that it's been opened
        return false
    }
}
