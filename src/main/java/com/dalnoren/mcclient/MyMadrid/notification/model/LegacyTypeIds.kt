/*
 * Type strings of legacy pushes. Builders list these in their types, and the factory matches an
 * incoming type against them by exact, case-sensitive equality.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal object LegacyTypeIds {
    const val NOTIFICATION_MATCH = "MATCH"
    const val NOTIFICATION_BADGES = "GAMIFICATION_GAIN_BADGE"
    const val NOTIFICATION_GAIN_ACHIEVEMENT = "GAMIFICATION_GAIN_ACHIEVEMENT_LEVEL"
    /**
     * Coins and points share one builder, so both yield a CoinsPushNotification.
     */
    const val NOTIFICATION_COINS = "GAMIFICATION_GAIN_COINS"
    const val NOTIFICATION_POINTS = "GAMIFICATION_GAIN_POINTS"
    const val NOTIFICATION_MESSAGE = "NEW_MESSAGE"
    const val NOTIFICATION_FRIEND_REQUEST = "SEND_FRIENDSHIP_REQUEST"
    const val NOTIFICATION_FRIENDSHIP = "ADD_FRIENDSHIP"
    const val NOTIFICATION_SEND_GIFT = "SEND_GIFT"
    const val NOTIFICATION_INBOX = "INBOX"
    const val NOTIFICATION_PLATFORM = "PLATFORM"
}
