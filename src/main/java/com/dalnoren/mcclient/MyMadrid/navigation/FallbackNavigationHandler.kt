/*
 * Opens the destinations that have no fragment as separate activities: the video player, the match
 * finder and a kiosk web page. navigate switches on the destination, launches the matching
 * activity from the held Activity and returns a Boolean. Every other destination is left alone.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import android.app.Activity
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity
import com.dalnoren.mcclient.MyMadrid.activities.WebViewActivity
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.home.placeholders.KioscosUrlResolver
import com.dalnoren.mcclient.MyMadrid.matchfinder.MatchFinderActivity
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations.Destination.KIOSK
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations.Destination.MATCH_FINDER
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations.Destination.PLAYER_VIDEO
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

/**
 * May be null, in which case the kiosk path opens the page without showing or hiding any overlay.
 */
class FallbackNavigationHandler(
    private val activity: Activity,
    private val loadingOverlayOwner: LoadingOverlayOwner?,
) : NavigationHandler {

    override fun navigate(destination: AppDestinations.Destination, args: Bundle?): Boolean {
        var resolved = true
        when (destination) {
            PLAYER_VIDEO -> {
                // Args are passed through as given, null included.
                VideoPlayerActivity.start(activity, args)
            }

            MATCH_FINDER -> {
                MatchFinderActivity.startForResult(activity)
            }
            KIOSK -> {
                // Hidden again in the resolver callback once the URL is ready, or at once for guests.
                loadingOverlayOwner?.showOverlay(true)
                // The configured kiosk URL is read on every call. Guests open it as is; other
                // users only open the URL that KioscosUrlResolver passes to its callback.
                val urlKioscos = AppConfigurationHandler.getInstance().urlKioscos
                val isGuestUser = AuthDataStore.isGuestUser(activity)
                if (!isGuestUser) {
                    KioscosUrlResolver(activity, urlKioscos) {
                        loadingOverlayOwner?.showOverlay(false)
                        WebViewActivity.start(
                            activity,
                            bundleOf("URL" to it)
                        )
                    }.resolve()
                    resolved = false
                } else {
                    loadingOverlayOwner?.showOverlay(false)
                    WebViewActivity.start(activity, bundleOf("URL" to urlKioscos))
                    resolved = false
                }
            }
            else -> resolved = false
        }
        // True only when the video player or match finder was started. KIOSK, although it opens a
        // web page, and every unlisted destination give false.
        return resolved
    }
}
