/*
 * Legacy notification carrying an optional action id on the default General channel.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class CoinsPushNotification(
    val idAction: String?,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : LegacyPushNotification(platformInfo, id, message, imageUrl)
