/*
 * Legacy notification carrying an optional badge id and badge level on top of the shared fields.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class BadgePushNotification(
    val badgeId: String?,
    val badgeLevel: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
