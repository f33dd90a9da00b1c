/*
 * Builds a snapshot of SDK debug state for a DebugDataListener, running under
 * Wrapper.execWithCatch with StrictlyNecessary and Functional consent. It reads the current user
 * and install ID from AuthManager, the notification token from DeviceManager, and endpoint URLs
 * from ApiV2, then assembles a DebugData without profile data. Regular users get a ProfileManager
 * lookup first, and the listener receives a copy that carries the profile.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.DebugData
import com.melrarex.lavasdk.DebugDataListener
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.ProfileListener
import com.melrarex.lavasdk.UserProfile

internal object DebugInfo {

    fun fetchDebugInfo(listener: DebugDataListener) {
        Wrapper.execWithCatch(
            setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            true,
            { ctx ->
                if (!ctx.hasRequiredConsentFlags()) {
                    // Missing consent still answers the listener, with null, so callers are not
                    // left waiting.
                    listener.onDebugData(null)
                    return@execWithCatch
                }

                val user = AuthManager.user
                val appInstallID = AuthManager.appInstallID
                val lavaUser = user?.toLavaUser()
                val userId = user?.userId
                val token = user?.token
                val expiresAt = user?.expiresAt
                // A null user and a user that is not a normal user are both reported as
                // "anonymous".
                val tokenStatus = if (user != null && user.isNormalUser) "regular" else "anonymous"
                val notificationToken: String? = DeviceManager.getNotificationToken()
                val endpoint: String? = ApiV2.baseUrl
                val recoveryURL: String? = ApiV2.getDebugConsoleUrl(user?.userId)

                // The profile slot stays null here and is filled only by the copy in the profile
                // callback.
                val initialData = DebugData(
                    appInstallID,
                    token,
                    notificationToken,
                    lavaUser,
                    userId,
                    expiresAt,
                    tokenStatus,
                    null,
                    "2.0.17-dev10",
                    endpoint,
                    recoveryURL
                )

                // Only regular users have a profile to attach
                if (user == null || !user.isNormalUser) {
                    listener.onDebugData(initialData)
                    return@execWithCatch
                }

                ProfileManager.getProfileData(object : ProfileListener {
                    override fun onProfile(success: Boolean, message: String, profile: UserProfile?) {
                        // The success flag and message are ignored, so the profile, even when
                        // null, replaces profileData whatever the outcome.
                        listener.onDebugData(initialData.copy(profileData = profile))
                    }
                })
            }
        )
    }
}
