package com.lorneza.sdk.core.ui.navigation

/**
 * A listener interface for NavController that provides
 * a callback method for when a NavDestination is denied.
 */
interface NavControllerListener {
    /**
     * Called when a NavDestination is denied because the current user is unauthenticated.
     *
     * @param navDest The NavDestination that was denied.
     */
    fun onDestinationDenied(navDest: NavDestination)
}
