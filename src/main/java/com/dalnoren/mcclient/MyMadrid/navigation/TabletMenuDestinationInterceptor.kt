package com.dalnoren.mcclient.MyMadrid.navigation

import android.content.Context
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet

/**
 * Interceptor that handles menu opening navigation for tablets.
 *
 * When the MORE_OPTIONS destination is requested on a tablet, the menu action is
 * invoked and the destination is not navigated to.
 *
 * @property context Android context used to detect tablet layout.
 * @property showMenuAction Callback responsible for showing the menu UI.
 */
class TabletMenuDestinationInterceptor(
    private val context: Context,
    private val showMenuAction: () -> Unit
) : DestinationInterceptor {
    /**
     * Intercepts navigation when the MORE_OPTIONS destination is invoked.
     *
     * If the app is running on a tablet, this will:
     * - trigger the [showMenuAction] callback
     * - prevent the default navigation to MORE_OPTIONS
     *
     * @return true if the navigation is intercepted, false otherwise.
     */
    override fun intercept(destination: AppDestinations.Destination, args: Bundle?): Boolean =
        (context.isTablet && destination == AppDestinations.Destination.MORE_OPTIONS)
            .also {
                // The menu is shown as a side effect of the check itself, once per intercepted
                // call. Returning true also stops later interceptors and the navigation. Phones
                // fall through to normal navigation.
                if (it) {
                    showMenuAction()
                }
            }

}
