/*
 * One of two concrete inbox kinds; it adds no fields to the inherited notification id and differs
 * from the user kind only by type.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class InboxPlatformPushNotification(
    notificationId: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : InboxPushNotification(notificationId, platformInfo, id, message, imageUrl)
