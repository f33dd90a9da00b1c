/*
 * Picks the builder for a legacy push type and hands construction to it, returning null for any
 * type that no builder lists.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

object LegacyPushNotificationFactory {

    /**
     * Order matters: if several builders list the same type, the first one wins.
     */
    private val builders: List<LegacyPushNotificationBuilder> = listOf(
        BadgePushNotificationBuilder,
        CoinsPushNotificationBuilder,
        MatchPushNNotificationBuilder,
        ChatPushNNotificationBuilder,
        GiftPushNNotificationBuilder,
        FriendRequestPushNNotificationBuilder,
        FriendPushNotificationBuilder,
        UserInboxPushNNotificationBuilder,
        PlatformInboxPushNNotificationBuilder
    )

    fun buildPushNotification(
        type: String,
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification? {
        // find scans the builders in list order; an unknown type skips build and returns null.
        return builders.find { builder -> type in builder.types }?.build(platformInfo, text, imageUrl, extras)
    }
}
