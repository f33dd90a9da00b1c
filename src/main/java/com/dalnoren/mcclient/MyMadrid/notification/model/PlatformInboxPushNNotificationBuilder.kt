/*
 * Legacy builder for the PLATFORM type that wraps the "Data" extra, null when absent, in an
 * InboxPlatformPushNotification whose ID is the millisecond clock truncated to Int.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object PlatformInboxPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types = listOf("PLATFORM")

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification =
        InboxPlatformPushNotification(
            extras["Data"],
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl)
}
