/*
 * Turns a platform notification into an inbox entry of item type 1, which the inbox adapter shows
 * in its app holder. The text is the body entry whose locale equals the context language, or the
 * empty string when none matches. The entry is always marked read, and its timestamp and date both
 * take the notification date.
 */
package com.dalnoren.mcclient.MyMadrid.inbox

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification

/**
 * Notifications mapper
 *
 * Maps [PlatformNotification] into [InboxNotification] in order to prepare data to be displayed within inbox screen
 */
class AppInboxNotificationMapper(private val context: Context) : Mapper<PlatformNotification, InboxNotification> {

    override fun map(input: PlatformNotification): InboxNotification {
        return InboxNotification(
                idNotification = input.idNotification,
                itemType = 1,
                text = input.getLocalizedTextForNotification(context) ?: emptyString(),
                timestamp = input.notificationDate,
                read = true,
                notificationDate = input.notificationDate
        )
    }

    /**
     * Returns the description of the first body entry whose text locale equals the language; null
     * when no entry matches.
     */
    private fun PlatformNotification.getLocalizedTextForNotification(context: Context): String? {
        return this.body.find { it.text.locale == context.language }?.text?.description
    }

}
