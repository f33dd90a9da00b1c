/*
 * Sets the builder so a foreground service notification is shown immediately, not deferred.
 */
package app.media.notification

import androidx.annotation.DoNotInline
import androidx.core.app.NotificationCompat

object ForegroundServiceBehaviorApplier {
    @DoNotInline
    fun applyForegroundServiceBehavior(builder: NotificationCompat.Builder) {
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
    }
}
