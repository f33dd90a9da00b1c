/*
 * Fetches and updates the signed-in user's profile through ApiV2, running each call asynchronously
 * inside Wrapper.execWithCatch. The wrapper does not enforce consent, so each block checks the
 * flags itself. A missing flag or an anonymous user is reported to the listener without calling
 * the API. A successful update is followed by a fresh fetch, so the listener gets the server's
 * profile.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.ProfileListener
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.UserProfile
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode

object ProfileManager {
    fun getProfileData(listener: ProfileListener) {
        // Both StrictlyNecessary and Functional consent are required. Because ignoreConsent is
        // set, the block still runs and answers the listener with the consent error.
        Wrapper.execWithCatch(
            requiredConsentFlags = setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            ignoreConsent = true,
            code = { logCtx ->
                if (!logCtx.hasRequiredConsentFlags()) {
                    listener.onProfile(false, logCtx.consentErrorMessage(), null)
                } else if (AuthManager.user?.isAnonymous == true) {
                    logCtx.setError("Invoked for anonymous user")
                    logCtx.complete()
                    listener.onProfile(false, "anon user", null)
                } else {
                    ApiV2.getUserProfile(object : ProfileRawListener {
                        override fun onProfile(success: Boolean, message: String, profile: ApiModels.UserProfileRaw?, logCtx: ExecutionContext) {
                            if (!success) logCtx.setError("Failed to getUserProfile: $message")
                            else logCtx.addValue("profile", profile)
                            logCtx.complete()
                            // On failure the profile is null, so the listener receives null.
                            listener.onProfile(success, message, profile?.toProfile())
                        }
                    }, logCtx)
                }
            },
            executionMode = ExecutionMode.ASYNC,
        )
    }

    fun updateProfile(profile: UserProfile, listener: ProfileListener?) {
        Wrapper.execWithCatch(
            requiredConsentFlags = setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional),
            ignoreConsent = true,
            code = { logCtx ->
                if (!logCtx.hasRequiredConsentFlags()) {
                    listener?.onProfile(false, logCtx.consentErrorMessage(), null)
                } else if (AuthManager.user?.isAnonymous == true) {
                    logCtx.setError("Invoked for anonymous user")
                    logCtx.complete()
                    listener?.onProfile(false, "anon user", null)
                } else {
                    ApiV2.postUserProfile(req = ApiModels.UserProfileRaw.fromProfile(profile), object : ResultListener {
                        override fun onResult(success: Boolean, message: String) {
                            if (success) {
                                logCtx.addValue("profile", profile)
                                // On success the listener is handed to getProfileData, so it
                                // receives the re-fetched profile rather than the one submitted.
                                // With a null listener, no fetch happens.
                                listener?.apply { getProfileData(this) }
                            } else {
                                logCtx.setError("Failed to postUserProfile: $message")
                                listener?.onProfile(success, message, null)
                            }
                            // This context is completed after dispatch in both branches; the
                            // follow-up fetch runs in its own separate execWithCatch call.
                            logCtx.complete()
                        }
                    }, logCtx = logCtx)
                }
            },
            executionMode = ExecutionMode.ASYNC,
        )
    }
}
