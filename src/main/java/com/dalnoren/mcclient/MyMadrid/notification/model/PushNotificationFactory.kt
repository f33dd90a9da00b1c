/*
 * Turns a raw push payload map into a PushNotification. The shared fields are read once. A
 * NotificationType key routes the payload to the legacy factory, and a navigationUrl yields a
 * deep-link notification as the fallback.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

object PushNotificationFactory {

    private const val NOTIFICATION_TYPE = "NotificationType"

    private const val NOTIFICATION_IMAGE_URL = "imageUrl"
    private const val NOTIFICATION_TEXT = "message"
    private const val NOTIFICATION_DEEP_LINKING_URL = "navigationUrl"
    private const val NOTIFICATION_PLATFORM_ID = "NotificationId"
    private const val NOTIFICATION_PLATFORM_DATE = "NotificationDate"

    fun buildPushNotification(message: Map<String, String>): PushNotification? {
        // A missing message becomes empty text, so builders never receive a null text.
        val text: String = message[NOTIFICATION_TEXT] ?: ""
        val imageUrl = message[NOTIFICATION_IMAGE_URL]
        val deepLinkingUrl = message[NOTIFICATION_DEEP_LINKING_URL]
        val type = message[NOTIFICATION_TYPE]
        val platformId = message[NOTIFICATION_PLATFORM_ID] ?: ""
        val platformDate = message[NOTIFICATION_PLATFORM_DATE] ?: ""
        val platformInfo = PlatformInfo(platformId, platformDate)

        // A typed payload that the legacy factory returns null for still falls through to the
        // deep-link check; a payload with neither yields null.
        return (if (type != null) {
            LegacyPushNotificationFactory.buildPushNotification(type, platformInfo, text, imageUrl, message)
        } else null)
            ?: if (deepLinkingUrl != null) {
                DeepLinkPushNotification(
                    deepLinkingUrl,
                    platformInfo,
                    System.currentTimeMillis().toInt(),
                    text,
                    imageUrl)
            } else null
    }
}
