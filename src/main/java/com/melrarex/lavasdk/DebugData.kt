package com.melrarex.lavasdk

import java.time.Instant

/**
 * DebugData is used to retrieve data to output in the debug console
 *
 * @property appInstallId the ID used to identify the application
 * @property authorizationToken the authorization token
 * @property notificationToken the notification token of the device
 * @property user the authenticated user
 * @property userId the ID of the authenticated user
 * @property userTokenExpiresAt the expiration date of the token assigned to the user
 * @property userType Particular tag or identifier of the user
 * @property profileData User profile data model
 * @property sdkVersion Current sdk version
 * @property server the server the SDK connects to
 * @property debugConsoleUrl the url the SDK should use for the debug console
 */
data class DebugData(
    val appInstallId: String? = null,
    val authorizationToken: String? = null,
    val notificationToken: String? = null,
    val user: LavaUser? = null,
    val userId: String? = null,
    val userTokenExpiresAt: Instant? = null,
    val userType: String? = null,
    val profileData: UserProfile? = null,
    val sdkVersion: String? = null,
    val server: String? = null,
    val debugConsoleUrl: String?=null
)
