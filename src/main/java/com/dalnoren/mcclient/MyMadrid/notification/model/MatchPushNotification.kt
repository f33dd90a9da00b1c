/*
 * Match push notification with optional competition and match IDs; the superclass call always
 * assigns it the Match channel.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class MatchPushNotification(
    val idCompetition: String?,
    val idMatch: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(
    platformInfo,
    id,
    message,
    imageUrl,
    PushNotificationChannel.Match)
