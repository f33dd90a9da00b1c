/*
 * Builds a FriendRequestPushNotification for friend-request pushes; it reads no extras, so only
 * text, image and platform info carry over.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object FriendRequestPushNNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(
        LegacyTypeIds.NOTIFICATION_FRIEND_REQUEST
    )

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // toInt keeps the low 32 bits of the millisecond time, so the id can be negative.
        return FriendRequestPushNotification(
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl
        )
    }

}
