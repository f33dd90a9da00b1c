/*
 * Builds a ChatPushNotification for new-message pushes by copying the thread, sender and message
 * ids straight from the extras, each null when absent.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object ChatPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(
        LegacyTypeIds.NOTIFICATION_MESSAGE
    )

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // The id is the fixed 2345678, not a timestamp, so every chat notification built here
        // shares it.
        return ChatPushNotification(
            extras[LegacyParams.PARAM_ID_THREAD],
            extras[LegacyParams.PARAM_ID_SENDER],
            extras[LegacyParams.PARAM_ID_MESSAGE],
            platformInfo,
            2345678,
            text,
            imageUrl
        )
    }

}
