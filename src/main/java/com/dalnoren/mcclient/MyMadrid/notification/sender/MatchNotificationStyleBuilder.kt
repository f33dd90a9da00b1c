/*
 * Groups match notifications into an inbox list of recent messages and keeps every received
 * message for the lifetime of the instance. The summary counts all messages, or once there are
 * more than five, counts how many are hidden.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.notification.model.MatchPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.presentation.providers.StringsProvider

internal class MatchNotificationStyleBuilder (
    private val stringsProvider: StringsProvider
): PushNotificationStyleBuilder {
    /**
     * Grows by one for each styled match notification until the handler rebuilds its builders.
     */
    private val matchNotificationMessages = mutableListOf<String>()

    override fun matches(pushNotification: PushNotification): Boolean =
        pushNotification is MatchPushNotification

    /**
     * Appends without a type check, because the handler only calls this after matches has returned
     * true.
     */
    override fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder) {
        matchNotificationMessages.add(pushNotification.message)

        // Keeps the last five received, with the newest at the top.
        val messages = matchNotificationMessages
            .takeLast(MAX_NOTIFICATION_LINES)
            .reversed()

        val style = NotificationCompat.InboxStyle()
        messages.forEach { message ->
            style.addLine(message)
        }
        style.setSummaryText(
            if (matchNotificationMessages.size > MAX_NOTIFICATION_LINES) {
                // With 8 messages stored, every X in the text becomes 3, which is the number of
                // messages not shown in the list.
                stringsProvider.invoke(R.string.GrouppedEvents)
                    .replace("X", (matchNotificationMessages.size - MAX_NOTIFICATION_LINES).toString())
            } else {
                // For up to five messages, the summary reads, for example, "3 " followed by the
                // Notifications string.
                matchNotificationMessages.size.toString() + " " + stringsProvider.invoke(R.string.Notifications)
            })
        builder.setStyle(style)
    }

    companion object {
        private const val MAX_NOTIFICATION_LINES = 5
    }
}
