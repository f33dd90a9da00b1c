/*
 * Sealed base for inbox notifications that adds an optional notification id; its subclasses must
 * sit in this package and module.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

sealed class InboxPushNotification(
    val notificationId: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
