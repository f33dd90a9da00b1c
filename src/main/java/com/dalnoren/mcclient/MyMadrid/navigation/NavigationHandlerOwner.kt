package com.dalnoren.mcclient.MyMadrid.navigation

/**
 * Interface for components that provide a [NavigationHandler] to the application.
 * 
 * This interface should be implemented by any component (like Activities) 
 * that owns and provides a navigation handler to the application.
 */
interface NavigationHandlerOwner {
    /**
     * The navigation handler for this component.
     */
    val navigationHandler: NavigationHandler
}
