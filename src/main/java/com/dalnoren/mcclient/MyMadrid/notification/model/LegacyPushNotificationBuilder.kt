/*
 * Contract for one legacy builder: the type strings it handles and how those extras become its
 * notification.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

internal interface LegacyPushNotificationBuilder {
    val types: List<String>
    fun build(
        platformInfo: PlatformInfo,
        text: String,
        imageUrl: String?,
        extras: Map<String, String>
    ): LegacyPushNotification
}
