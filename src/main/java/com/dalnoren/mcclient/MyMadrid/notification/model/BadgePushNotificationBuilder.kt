/*
 * Turns badge-gain and achievement-level pushes into one BadgePushNotification type. It reads the
 * badge id and level from a single semicolon-separated Data extra and stamps the current time as
 * the id.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object BadgePushNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(
        LegacyTypeIds.NOTIFICATION_BADGES,
        LegacyTypeIds.NOTIFICATION_GAIN_ACHIEVEMENT
    )

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // With Data "b7;3" this gives badgeId "b7" and badgeLevel "3"; a missing part or a missing
        // Data gives null.
        val params = extras[LegacyParams.PARAM_DATA]?.split(";")
        return BadgePushNotification(
            badgeId = params?.getOrNull(0),
            badgeLevel = params?.getOrNull(1),
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl
        )
    }
}
