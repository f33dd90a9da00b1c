/*
 * Maps both coin-gain and point-gain pushes to one CoinsPushNotification type, keyed by the
 * current time in milliseconds cut to an Int.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object CoinsPushNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> =
        listOf(LegacyTypeIds.NOTIFICATION_COINS, LegacyTypeIds.NOTIFICATION_POINTS)

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // The whole Data extra, unsplit, becomes the action id; it is null when absent.
        val idAction = extras[LegacyParams.PARAM_DATA]
        return CoinsPushNotification(
            idAction,
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl
        )
    }
}
