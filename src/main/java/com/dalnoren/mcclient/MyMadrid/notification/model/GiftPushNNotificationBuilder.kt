/*
 * Builds a GiftPushNotification for send-gift pushes, taking the gift id from the Id extra and
 * mapping the numeric Type extra to a gift type.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object GiftPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(
        LegacyTypeIds.NOTIFICATION_SEND_GIFT
    )

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        val giftTypeString = extras[LegacyParams.PARAM_ID_GIFT_TYPE]
        // A missing or non-numeric Type, such as "abc", yields null here.
        val giftTypeInt = giftTypeString?.toIntOrNull()
        return GiftPushNotification(
            extras[LegacyParams.PARAM_ID_GIFT_ID],
            when (giftTypeInt) {
                // Only 1 maps to VirtualGood; any other number, like 2, gives a null gift type.
                1 -> NotificationGiftType.VirtualGood
                else -> null
            },
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl
        )
    }

}
