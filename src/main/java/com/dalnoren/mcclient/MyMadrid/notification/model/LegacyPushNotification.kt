/*
 * Sealed base for legacy notifications that passes everything on to PushNotification. The channel
 * defaults to General unless a subclass, like chat, overrides it.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

sealed class LegacyPushNotification(
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?,
    channel: PushNotificationChannel = PushNotificationChannel.General
) : PushNotification(platformInfo, id, message, imageUrl, channel)
