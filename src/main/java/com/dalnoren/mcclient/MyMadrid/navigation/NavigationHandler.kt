package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle

/**
 * Defines the contract for handling navigation in an application.
 *
 * This interface provides a basic abstraction layer for navigation functionality,
 * allowing different strategies for handling navigation events (single stack, multiple stacks, etc.).
 */
interface NavigationHandler {
    /**
     * Navigates to the specified destination with optional arguments.
     *
     * @param destination The target destination to navigate to
     * @param args Optional bundle of arguments to pass to the destination
     * @return `true` if navigation was handled, `false` if intercepted or not handled
     */
    fun navigate(destination: AppDestinations.Destination, args: Bundle? = null): Boolean
}
