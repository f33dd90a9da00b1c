/*
 * Legacy notification holding optional thread, sender and message ids, and routed to the Chat
 * channel instead of the default General one.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class ChatPushNotification(
    val idThread: String?,
    val idSender: String?,
    val idMessage: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(
    platformInfo,
    id,
    message,
    imageUrl,
    PushNotificationChannel.Chat
)
