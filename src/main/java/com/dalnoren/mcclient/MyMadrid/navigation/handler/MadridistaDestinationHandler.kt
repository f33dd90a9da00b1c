/*
 * Opens the profile web area for users stored as REGISTERED or PAID_FAN when PROFILE is requested.
 * handle shows the loading overlay and starts a MadridistaCheckTask, and the outcome arrives later
 * through its listener. Each callback hides the overlay first. A paid or registered fan gets a
 * profile link built from the auth response tokens and the app language, which opens in
 * WebViewActivity. A guest is logged out anonymously and an error triggers relogin, and both pass
 * a deep link back to PROFILE as the retry action. The overlay owner defaults to the context when
 * the context implements LoadingOverlayOwner.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.activities.WebViewActivity
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.authorization.UserType
import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistaCheckTask
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.languageUpper
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.microsoft.mdp.sdk.auth.AuthResponse
import com.microsoft.mdp.sdk.auth.appendQueryParameterIfNotNull
import com.microsoft.mdp.sdk.model.fan.Fan

class MadridistaDestinationHandler(
    private val context: Context,
    private val navigationHandler: FragmentNavigationHandler,
    private val loadingOverlayOwner: LoadingOverlayOwner? = context as? LoadingOverlayOwner
) : ActionHandler<DestinationIntent> {

    /**
     * This reads the user type from AuthDataStore and returns false for any other destination or
     * user type.
     */
    override fun shouldHandle(action: DestinationIntent): Boolean {
        return action.destination == AppDestinations.Destination.PROFILE &&
                (AuthDataStore.getUserType(context) == UserType.REGISTERED ||
                        AuthDataStore.getUserType(context) == UserType.PAID_FAN)
    }

    /**
     * This returns false at once, because the result only arrives through the listener callbacks
     * below.
     */
    override fun handle(action: DestinationIntent): Boolean {
        this.loadingOverlayOwner?.showOverlay(true)
        MadridistaCheckTask(context, object : MadridistaCheckTask.Listener {
            override fun onPaidFanStatus(
                isPaidFan: Boolean, fan: Fan,
                authResponse: AuthResponse
            ) {
                loadingOverlayOwner?.showOverlay(false)

                // Any other fan type opens nothing, so the only effect of the callback is the
                // hidden overlay.
                if (fan.fanType == "paidfan" || fan.fanType == "registered") {
                    // appendEncodedPath keeps the '#' unescaped, so the route and every query
                    // parameter added afterwards end up after the '#' in the final string.
                    var urlRandM = Uri.parse(
                        "https://profile.club.example/"
                    ).buildUpon()
                        .appendEncodedPath(
                            "#/profile-area/home"
                        )
                        .appendQueryParameterIfNotNull(
                            "fanType",
                            authResponse.extrasAuthResponse?.fanType
                        )
                        .appendQueryParameterIfNotNull(
                            "refreshToken",
                            authResponse.tokenResponse?.refreshToken
                        )
                        .appendQueryParameterIfNotNull(
                            "socialKey",
                            authResponse.extrasAuthResponse?.socialKey
                        )
                        .appendQueryParameterIfNotNull(
                            "language",
                            context.languageUpper
                        )
                        .appendQueryParameterIfNotNull(
                            "origin",
                            "current-app"
                        )
                        .build()

                    // The built link is handed to WebViewActivity under the URL key.
                    WebViewActivity.start(
                        context,
                        bundleOf("URL" to urlRandM.toString())
                    )
                }
            }

            override fun onGuestUser() {
                loadingOverlayOwner?.showOverlay(false)
                if (context is FragmentActivity) {
                    // The retry link is built and passed only when the context is a
                    // FragmentActivity; otherwise the guest case ends with just the overlay
                    // hidden.
                    val retryAction = DeepLinkingFactory.toUri(
                        DeepLinking(AppDestinations.Destination.PROFILE.destinationId, null)
                    )
                    Utils.anonymousLogout(context, retryAction, true)
                }
            }

            override fun onError() {
                loadingOverlayOwner?.showOverlay(false)
                if (context is FragmentActivity) {
                    val retryAction = DeepLinkingFactory.toUri(
                        DeepLinking(AppDestinations.Destination.PROFILE.destinationId, null)
                    )
                    // An error leads to relogin instead of the anonymous logout used for guests,
                    // with the same PROFILE retry link.
                    Utils.relogin(context, retryAction, true)
                }
            }
        }, 1).execute()
        return false
    }

}
