/*
 * Builds the browser dispatcher with its standard set of handlers, registered in a fixed order.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner

class DefaultBrowserDispatcher(
    context: Context,
    navigationHandler: FragmentNavigationHandler?,
    loadingOverlayOwner: LoadingOverlayOwner?
) : BrowserDispatcher(context) {

    init {
        addHandler(ExternalBrowserHandler(context))
        addHandler(LandscapeBrowserHandler(context))
        addHandler(AppGalleryBrowserHandler(context))
        addHandler(PlayStoreBrowserHandler(context))
        addHandler(DeepLinkingBrowserHandler(context, navigationHandler, loadingOverlayOwner))
        // The catch-all fallback, whose shouldHandle is always true, is registered last. It is
        // added only when a navigation handler exists, since it needs one to navigate.
        navigationHandler?.let { addHandler(FallbackBrowserHandler(it)) }
    }

}
