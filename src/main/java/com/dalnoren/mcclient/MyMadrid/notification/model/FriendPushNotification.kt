/*
 * Legacy notification carrying an optional friend user id on the General channel.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class FriendPushNotification(
    val friendId: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
