package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

/**
 * Responsible for showing or hiding navigation icon
 */
interface NavigationIconOwner {
    fun isNavigationIconShown(): Boolean
    fun setNavigationIconShown(isShown: Boolean)

    /**
     * Returns null when no listener has been set, so callers must handle that.
     */
    fun getNavigationListener(): NavigationIconListener?
    fun setNavigationListener(listener: NavigationIconListener?)
}
