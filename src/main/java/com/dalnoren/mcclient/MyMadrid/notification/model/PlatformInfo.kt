/*
 * Serializable pair of platform ID and date strings that every PushNotification carries.
 */
package com.dalnoren.mcclient.MyMadrid.notification.model

import java.io.Serializable

class PlatformInfo(
    val platformId: String,
    val platformDate: String
) : Serializable
