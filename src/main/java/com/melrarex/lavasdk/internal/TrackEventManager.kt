/*
 * Turns a Track into an ApiModels.TrackEvent and posts it through ApiV2. It uses the given
 * ExecutionContext for logging. The three public entry points differ only in the consent flag set
 * they pass to Wrapper.execWithCatch, which supplies the context that track receives.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.internal.core.ExecutionContext

internal object TrackEventManager {

    fun track(t: Track, logCtx: ExecutionContext) {
        // The raw Track is recorded in the context before posting, so it is logged even if the
        // post fails.
        logCtx.addValue("track", t)
        ApiV2.postTrackEvent(
            ApiModels.TrackEvent(
                action = t.getAction(),
                category = t.getCategory(),
                meta_data = (t.getMetadata() ?: emptyMap()).plus(mapOf("device_id" to AuthManager.appInstallID)),
                path = t.getPath(),
                tags = t.getTags(),
                tracker_type = t.getTrackerType(),
                user_params = t.getUserParams()
            ),
            logCtx
        )

    }

    fun trackFunctional(t: Track) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.Functional), false, { logCtx -> track(t, logCtx) })
    }

    fun trackPerformanceAndLogging(t: Track) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.PerformanceAndLogging), false, { logCtx ->
            track(
                t,
                logCtx
            )
        })
    }

    /**
     * Unlike the other two entry points, which pass one flag, this passes both StrictlyNecessary
     * and Targeting.
     */
    fun trackTargeting(t: Track) {
        Wrapper.execWithCatch(
            setOf(
                LavaPIConsentFlag.StrictlyNecessary,
                LavaPIConsentFlag.Targeting
            ),
            false,
            { logCtx -> track(t, logCtx) }
        )
    }

}
