/*
 * Friend-request notification with no fields beyond the shared legacy ones.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class FriendRequestPushNotification(
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
