/*
 * Decides whether a URL is one of the SDK's deep links and dispatches it. Links containing the
 * pass marker go to InAppPassManager. Links containing the trigger marker become a tracked event
 * named by the text after that marker. Both methods run their body through Wrapper.retVal under
 * the StrictlyNecessary consent flag, and a null result from it becomes false. Callers share the
 * single companion instance.
 */
package com.melrarex.lavasdk.internal.deeplink

import android.content.Context
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.internal.StringUtils
import com.melrarex.lavasdk.internal.TrackEventManager
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.inapppass.InAppPassManager

internal class DeepLinkManager {

    companion object {

        private const val DEEP_LINK_PASS = "lava/inapp/pass"
        private const val DEEP_LINK_TRIGGER = "lava/trigger/"

        val instance: DeepLinkManager = DeepLinkManager()
    }

    /**
     * Verify if launch parameter url could open a deep link.
     */
    fun canHandleDeepLink(url: String?): Boolean {
        return Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            it.addValue("deepLinkUrl", url)
            // A null or whitespace-only URL becomes empty here and returns false.
            val targetUrl = url?.trim() ?: ""
            if (targetUrl.isNotEmpty() && StringUtils.hasAnyProtocol(targetUrl)) {
                // Matching is by substring anywhere in the URL, so the marker need not start the
                // path.
                return@retVal targetUrl.contains(DEEP_LINK_PASS) || targetUrl.contains(DEEP_LINK_TRIGGER)
            }
            return@retVal false
        }) ?: false
    }

    /**
     * Handles deep link
     */
    fun handleDeepLink(context: Context?, data: String?): Boolean {
        return Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            it.addValue("data", data)
            // Unlike canHandleDeepLink, this method does not trim the data or check its protocol.
            if (data.isNullOrEmpty()) {
                it.e("Empty deep link")
                return@retVal false
            }
            // The pass check runs first, so a link containing both markers is handled as a pass
            // link.
            if (data.contains(DEEP_LINK_PASS)) {
                return@retVal InAppPassManager.instance.handlePassLink(context, data)
            }
            if (data.contains(DEEP_LINK_TRIGGER)) {
                val targetAction = data.substringAfter(DEEP_LINK_TRIGGER, "")
                if (targetAction.isEmpty()) {
                    it.e("Empty action")
                    return@retVal false
                }
                val action = Track(targetAction, "deeplink")
                TrackEventManager.trackPerformanceAndLogging(action)
                return@retVal true
            }
            return@retVal false
        }) ?: false
    }
}
