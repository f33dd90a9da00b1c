/*
 * Builds a MatchPushNotification for match pushes by copying the competition and match ids from
 * the extras, each null when missing.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object MatchPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(
        LegacyTypeIds.NOTIFICATION_MATCH
    )

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // The id is the fixed 1234567 for every match notification built here, not a timestamp.
        return MatchPushNotification(
            extras[LegacyParams.PARAM_ID_COMPETITION],
            extras[LegacyParams.PARAM_ID_MATCH],
            platformInfo,
            1234567,
            text,
            imageUrl
        )
    }

}
