package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

/**
 * Listener for navigation or 'home' icon in toolbar ("back" arrow).
 */
interface NavigationIconListener {
    /**
     * Called each time the user taps the navigation icon.
     */
    fun onNavigationIconClicked()
}
