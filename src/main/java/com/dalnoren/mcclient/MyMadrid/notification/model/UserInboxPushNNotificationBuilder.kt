/*
 * Legacy builder for the INBOX type, like the PLATFORM one but producing an
 * InboxUserPushNotification from the "Data" extra, with an ID taken from the clock.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object UserInboxPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types = listOf("INBOX")

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification =
        InboxUserPushNotification(
            extras["Data"],
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl)
}
