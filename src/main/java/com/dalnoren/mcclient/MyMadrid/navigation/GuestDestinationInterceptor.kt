/*
 * Stops navigations that the guest configuration forbids and hands them to the anonymous-login
 * flow. intercept builds a redirect flag and a parameter map. shouldIntercept then tests
 * destination, URL prefix and video link id against the forbidden lists. On a match,
 * AnonymousLoginRequestTask runs with a ForbiddenDestination and true is returned.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import android.app.Activity
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.anonymous.AnonymousLoginRequestTask
import com.dalnoren.mcclient.MyMadrid.anonymous.ForbiddenDestination
import com.microsoft.mdp.sdk.model.contents.CompactContent
import com.microsoft.mdp.sdk.model.contents.Content

class GuestDestinationInterceptor(private val activity: Activity, private val guestForbiddenConfiguration: GuestForbiddenConfiguration) :
    DestinationInterceptor {

    override fun intercept(destination: AppDestinations.Destination, args: Bundle?): Boolean  {
        val navigationUrl = args?.getString("URL")
        val willBeRedirectedToLogin = navigationUrl != null && !guestForbiddenConfiguration.noRedirectUrls.contains(navigationUrl)
        // The flag is false only when there is no URL or it is in noRedirectUrls, and the
        // destination is in noRedirectDestinations. Example: a URL missing from noRedirectUrls
        // makes it true whatever the destination.
        val redirectGuestUser = (willBeRedirectedToLogin ||
                !guestForbiddenConfiguration.noRedirectDestinations.contains(destination))

        val params =
            GuestParametersFactory.getParameters(args, destination)?.toMutableMap()

        val forbidden = shouldIntercept(
            destination,
            navigationUrl.orEmpty(),
            guestForbiddenConfiguration.forbiddenDestinations,
            guestForbiddenConfiguration.forbiddenUrls,
            guestForbiddenConfiguration.forbiddenVideoUrls,
            params
        )

        if (forbidden) {
            if (!redirectGuestUser) {
                // Clears only the copy made by toMutableMap, so the forbidden destination is
                // passed without parameters.
                params?.clear()
            }
            AnonymousLoginRequestTask(activity, ForbiddenDestination(destination, params), redirectGuestUser).run()
        }
        return forbidden
    }

    private fun shouldIntercept(
        destination: AppDestinations.Destination,
        url: String,
        forbiddenDestinations: List<String>,
        forbiddenUrls: List<String>,
        forbiddenVideoUrls: List<String>,
        params: Map<String, Any>?
    ): Boolean {
        // Config entries are uppercased and compared to destinationId, so "matcharea" blocks
        // MATCH_AREA while "match_area" matches nothing.
        val isForbiddenDestination = forbiddenDestinations.map { it.uppercase() }.contains(destination.destinationId)

        val isForbiddenUrl = url.isNotEmpty() && forbiddenUrls.any{ url.startsWith(it, true)
        }

        // With no params, or no Content or CompactContent under "VideoUrl", the link id is null
        // and this check is false.
        val isForbiddenVideoUrl = forbiddenVideoUrls.contains(getLinkId(params.orEmpty()))

        return isForbiddenDestination || isForbiddenUrl || isForbiddenVideoUrl
    }

    private fun getLinkId(params: Map<String, Any?>): String? {
        return when(val videoUrl = params["VideoUrl"]) {
            is CompactContent -> videoUrl.linkId
            is Content -> videoUrl.linkId
            else -> null
        }
    }
}
