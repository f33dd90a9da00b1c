/*
 * Builds a FriendPushNotification for new-friendship pushes, stamping the current time, cut to an
 * Int, as its id.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object FriendPushNotificationBuilder : LegacyPushNotificationBuilder {
    override val types: List<String> = listOf(LegacyTypeIds.NOTIFICATION_FRIENDSHIP)

    override fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification {
        // The friend id comes from the IdUser extra and is null when missing.
        val friendId = extras[LegacyParams.PARAM_ID_ID_USER]
        return FriendPushNotification(
            friendId,
            platformInfo,
            System.currentTimeMillis().toInt(),
            text,
            imageUrl
        )
    }
}
