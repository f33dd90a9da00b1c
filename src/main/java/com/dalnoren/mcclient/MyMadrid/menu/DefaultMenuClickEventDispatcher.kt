package com.dalnoren.mcclient.MyMadrid.menu

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.menu.navigator.AppMenuClickHandler
import com.dalnoren.mcclient.MyMadrid.menu.navigator.DelegateMenuClickHandler
import com.dalnoren.mcclient.MyMadrid.menu.navigator.FrameFallbackMenuClickHandler
import com.dalnoren.mcclient.MyMadrid.menu.navigator.VideoMenuClickHandler
import com.dalnoren.mcclient.MyMadrid.menu.navigator.VirtualTourMenuClickHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.BrowserDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.CoinsStoreDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.FragmentDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.MadridistaDestinationHandler
import com.dalnoren.mcclient.MyMadrid.navigation.handler.MembersDestinationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

/**
 * Builds the handler list for menu clicks.
 */
class DefaultMenuClickEventDispatcher(context: Context, fragmentNavigationHandler: FragmentNavigationHandler?, loadingOverlayOwner: LoadingOverlayOwner?) : MenuClickEventDispatcher() {

    /**
     * Handlers are added in the order written here.
     */
    init {
        // Handle move into video screen
        if (fragmentNavigationHandler != null) {
            // The video handler is added first, and only when fragment navigation is available.
            addHandler(VideoMenuClickHandler(context, fragmentNavigationHandler))

        }

        // Handle actions into apps
        addHandler(AppMenuClickHandler(context))

        // Handle action into the application to access to the virtual tour screen.
        addHandler(VirtualTourMenuClickHandler(context))

        // Fallback handling for frame menu items
        addHandler(FrameFallbackMenuClickHandler(context))

        // Handlers that need fragment navigation
        if (fragmentNavigationHandler != null) {

            // Handle move into member screen
            addHandler(DelegateMenuClickHandler(MembersDestinationHandler(context, fragmentNavigationHandler,loadingOverlayOwner)))

            // Handle move into madridista screen
            addHandler(DelegateMenuClickHandler(MadridistaDestinationHandler(context, fragmentNavigationHandler,loadingOverlayOwner)))

            // Handle move into coins store screen
            addHandler(DelegateMenuClickHandler(CoinsStoreDestinationHandler(fragmentNavigationHandler)))

            // Handle move into browser screen
            addHandler(DelegateMenuClickHandler(BrowserDestinationHandler(context)))

            // Handle move into some screen inside of the app
            addHandler(DelegateMenuClickHandler(FragmentDestinationHandler(fragmentNavigationHandler)))

        }
    }
}
