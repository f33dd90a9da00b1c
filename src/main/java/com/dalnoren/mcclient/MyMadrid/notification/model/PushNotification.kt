package com.dalnoren.mcclient.MyMadrid.notification.model

import java.io.Serializable

/**
 * Base class that contains the details of the push notifications.
 * It's created from the push payload.
 *
 * @param id number used as notification ID in the UI.
 * @param imageUrl image URL applied on the Big Picture Style.
 */
abstract class PushNotification(
    val platformInfo: PlatformInfo,
    val id: Int,
    val message: String,
    val imageUrl: String?,
    val channel: PushNotificationChannel = PushNotificationChannel.General
) : Serializable
