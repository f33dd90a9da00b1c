/*
 * Styles chat notifications as an inbox list of recent messages, with a summary that counts all
 * messages and distinct threads. Both lists persist across calls, so the history lasts as long as
 * the instance. PushNotificationStyleHandler.clear discards that history by building new
 * instances.
 */
package com.dalnoren.mcclient.MyMadrid.notification.sender

import androidx.core.app.NotificationCompat

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.notification.model.ChatPushNotification
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification
import com.dalnoren.mcclient.MyMadrid.presentation.providers.StringsProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.addIfNotPresent

internal class ChatNotificationStyleBuilder (private val stringsProvider: StringsProvider
): PushNotificationStyleBuilder {

    private val chatNotificationMessages = mutableListOf<String>()
    /**
     * Holds distinct thread IDs seen so far; notifications with a null thread ID are not counted.
     */
    private val openedChats = mutableListOf<String>()

    override fun matches(pushNotification: PushNotification): Boolean =
        pushNotification is ChatPushNotification

    override fun applyStyle(pushNotification: PushNotification, builder: NotificationCompat.Builder) {
        // The guard also smart-casts the notification so that idThread can be read.
        if (pushNotification !is ChatPushNotification) return

        pushNotification.idThread?.let { openedChats.addIfNotPresent(it) }

        chatNotificationMessages.add(pushNotification.message)
        // Only the latest five messages received are shown, in reverse: with seven stored, lines
        // read 7,6,5,4,3.
        val messages = chatNotificationMessages
            .takeLast(MAX_NOTIFICATION_LINES)
            .reversed()

        val style = NotificationCompat.InboxStyle()
        messages.forEach { message ->
            style.addLine(message)
        }
        // Fills {0} with the total number of messages received and {1} with the number of distinct
        // threads. For example, 7 messages over 2 threads gives 7 and 2.
        style.setSummaryText(
            stringsProvider.invoke(R.string.MoreChatNotifications)
                .replace("{0}",chatNotificationMessages.size.toString())
                .replace("{1}",openedChats.size.toString()))
        builder.setStyle(style)
    }

    companion object {
        private const val MAX_NOTIFICATION_LINES = 5
    }
}
