/*
 * Builds a low-importance notification channel from the given id and name and registers it with
 * the notification manager.
 */
package app.media.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.media3.common.util.Util

object NotificationChannelCreator {
    @DoNotInline
    fun createChannel(
        notificationManager: NotificationManager,
        channelId: String?,
        channelName: String?,
    ) {
        // NotificationChannel exists only from API 26, so callers must reach this only on API 26
        // or later.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        // Extra channel setup only on API 26 and 27
        if (Util.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Passing null sound and attributes makes the channel silent.
            channel.setSound(null, null)
        }
        notificationManager.createNotificationChannel(channel)
    }
}
