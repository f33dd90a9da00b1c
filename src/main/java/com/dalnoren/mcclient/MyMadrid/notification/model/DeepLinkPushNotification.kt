/*
 * Deep-link notification with a required URL; it extends PushNotification directly, outside the
 * legacy hierarchy.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

class DeepLinkPushNotification(
    val deepLinkingUrl: String,
    platformInfo: PlatformInfo,
    id: Int,
    message: String,
    imageUrl: String?
) : PushNotification(platformInfo, id, message, imageUrl)
