/*
 * Sends requests for Madridista destinations through a paid fan check before navigating.
 * shouldHandle picks the requests; handle shows the loading overlay and starts PaidFanCheckTask.
 * The task's callbacks hide the overlay and navigate through FragmentNavigationHandler to a
 * destination chosen from the fan's type.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.madridistas.PaidFanCheckTask
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations.Destination
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.microsoft.mdp.sdk.model.fan.Fan

/**
 * DestinationIntent handler to determine if the current user is a paid fan.
 *
 * According to the user status redirects to a different destination.
 */
class PaidFanDestinationHandler(
    private val context: Context,
    private val navigationHandler: FragmentNavigationHandler,
    private val loadingOverlayOwner: LoadingOverlayOwner? = context as? LoadingOverlayOwner
) : ActionHandler<DestinationIntent> {

    /**
     * Destinations this handler takes on; for any other destination shouldHandle returns false.
     */
    private val madridistaDestinations = listOf(
        Destination.MADRIDISTAS_HOME,
        Destination.MADRIDISTAS_LANDING,
        Destination.MADRIDISTAS_SIGN_UP,
        Destination.MADRIDISTAS_LOGIN
    )

    /**
     * Destinations that are swapped for MADRIDISTAS_LANDING when the fan type is 0.
     */
    private val forbiddenFanDestinations = listOf(
        Destination.MADRIDISTAS_HOME
    )

    override fun shouldHandle(action: DestinationIntent): Boolean {
        return madridistaDestinations.contains(action.destination)
    }

    override fun handle(action: DestinationIntent): Boolean {

        // The owner is null when the context is not a LoadingOverlayOwner, and then every overlay
        // call is skipped.
        loadingOverlayOwner?.showOverlay(true)

        PaidFanCheckTask(context, object : PaidFanCheckTask.Listener {

            override fun onPaidFanStatus(isPaidFan: Boolean, fan: Fan) {

                loadingOverlayOwner?.showOverlay(false)

                // A null or non-numeric fanType falls to the else branch, which keeps the
                // requested destination.
                val destination = when (fan.fanType?.toIntOrNull()) {
                    // Example: a type 0 fan asking for MADRIDISTAS_HOME goes to
                    // MADRIDISTAS_LANDING, while MADRIDISTAS_LOGIN passes through unchanged.
                    0 -> {
                        if (forbiddenFanDestinations.contains(action.destination)) {
                            Destination.MADRIDISTAS_LANDING
                        } else {
                            action.destination
                        }
                    }

                    1 -> Destination.MADRIDISTAS_HOME

                    2 -> {
                        //NO action necessary
                        null
                    }

                    -1 -> action.destination

                    else -> action.destination

                }

                // Type 2 yields null, so no navigation happens.
                if (destination != null) {
                    navigationHandler.navigate(destination, null)
                }
            }

            override fun onGuestUser() {

                loadingOverlayOwner?.showOverlay(false)

                navigationHandler.navigate(Destination.MADRIDISTAS_HOME, null)
            }

            // An error only hides the overlay and does not navigate.
            override fun onError() {

                loadingOverlayOwner?.showOverlay(false)

            }

        }, 1).execute()

        // Returns false at once, while the navigation happens later, when the task calls back.
        return false
    }
}
