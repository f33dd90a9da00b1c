/*
 * Legacy notification carrying an optional gift id and gift type, either of which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class GiftPushNotification(
    val giftId: String?,
    val giftType: NotificationGiftType?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
