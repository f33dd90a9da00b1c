package com.lorneza.sdk.core.ui.navigation

import androidx.annotation.MainThread
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor

/**
 * A NavController class that handles navigation.
 */
abstract class NavController {

    /**
     * Shared instance. It starts as a NoOpNavController until something assigns it.
     */
    companion object {
        /**
         * @suppress
         */
        var instance: NavController = NoOpNavController()
    }

    /**
     * Add a NavControllerInterceptor to the NavController.
     *
     * @param interceptor The NavControllerInterceptor to add.
     */
    abstract fun addInterceptor(interceptor: NavControllerInterceptor)

    /**
     * Clear the back stack.
     *
     * This function must be called at the main thread.
     */
    @MainThread
    abstract fun clear()

    /**
     * Get the current back stack entry as a state.
     *
     * @param destGraph the destination graph to obtain its current back stack entry
     * @return The current back stack entry as a state.
     */
    @Composable
    abstract fun currentBackStackEntryAsState(destGraph: Destination): State<NavBackStackEntry?>

    /**
     * Get the current navigation destination.
     *
     * @return The current navigation destination.
     */
    abstract fun getCurrentNavDest(): NavDestination?

    /**
     * Get the current navigation destination history
     *
     * @return The current navigation destination history.
     */
    abstract fun getHistoryNavDest(): NavDestinationHistory

    /**
     * Gets the previous NavDestination in the App's history of destinations.
     *
     * @return The previous NavDestination.
     */
    abstract fun getPreviousNavDest(): NavDestination?

    /**
     * Navigates to the provided [navDest].
     *
     * This method can only be called on the main thread.
     *
     * @param navDest The [NavDestination] to navigate to.
     * @param force If false, the navigation request will fail silently if the current screen is equal to the [navDest] value.
     * @param navOptions The [NavOptions] to use for the navigation.
     * @param navigatorExtras The [Navigator.Extras] to use for the navigation.
     */
    @MainThread
    abstract fun navigateTo(
        navDest: NavDestination,
        force: Boolean = false,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null,
    )

    /**
     * Navigates to the provided [navDest].
     *
     * This method can only be called on the main thread.
     *
     * @param navDest The [NavDestination] to navigate to.
     * @param force If false, the navigation request will fail silently if the current screen is equal to the [navDest] value.
     * @param builder The configuration for the [NavOptions] to use for the navigation.
     */
    @MainThread
    abstract fun navigateTo(
        navDest: NavDestination,
        force: Boolean = false,
        builder: NavOptionsBuilder.() -> Unit,
    )

    /**
     * Navigates to the provided [navDest] and clear the back stack.
     *
     * This method can only be called on the main thread.
     *
     * @param navDest The NavDestination to navigate to.
     * @param clearStack If true, the back stack will be cleared.
     * @param force If true, the navigation is done even if [navDest] is the current screen.
     */
    @MainThread
    abstract fun navigateToAndPopup(navDest: NavDestination, clearStack: Boolean = true, force: Boolean = false)

    /**
     * Navigates to the provided [navDest] and saves the current state of the back stack.
     *
     * This method can only be called on the main thread.
     *
     * @param navDest The NavDestination to navigate to.
     * @param destinationToPopUp The [NavDestination] to pop up the back stack to, saving the current state.
     */
    @MainThread
    abstract fun navigateToWithSaveState(navDest: NavDestination, destinationToPopUp: NavDestination? = null)

    /**
     * Navigates up to the previous navigation destination.
     *
     * This method can only be called on the main thread.
     *
     * @param force If true, the navigation is done even if the previous destination has the same route as the current one.
     * @return True if the navigation up was handled, false otherwise.
     */
    @MainThread
    abstract fun navigateUp(force: Boolean = false): Boolean

    /**
     * Remove an interceptor from the NavController.
     *
     * @param interceptor The interceptor to remove.
     */
    abstract fun removeInterceptor(interceptor: NavControllerInterceptor)

    /**
     * Removes the NavControllerListener from the NavController.
     */
    abstract fun removeListener()

    /**
     * Set the NavControllerListener for the NavController.
     *
     * @param listener The NavControllerListener to set.
     */
    abstract fun setListener(listener: NavControllerListener)
}

/**
 * Adds [navDest] at the end, replacing the last destination if it has the same route.
 */
internal fun ArrayDeque<NavDestination>.addIfNotLast(navDest: NavDestination) {
    // Only the top entry is compared. Routes [a, b] plus b give [a, b]; plus a give [a, b, a].
    if (lastOrNull()?.navRoute == navDest.navRoute) removeLastOrNull()
    addLast(navDest)
}

/**
 * Removes the last destination and, if the new last one is a root graph, removes it too.
 */
internal fun ArrayDeque<NavDestination>.pop() {
    // Example: [root, a, b] becomes [root, a], and [x, root, a] becomes [x].
    removeLastOrNull()
    if (lastOrNull()?.isRootGraph() == true) removeLastOrNull()
}

/**
 * Removes the last destination with the given [route] and everything after it.
 * If no destination has that route, the stack is cleared.
 */
internal fun ArrayDeque<NavDestination>.removeUntil(route: String) {
    // Walks back from the end and stops at the last match; that match is then dropped too. Routes
    // [a, b, c] with b give [a], and [b, x, b, y] with b give [b, x].
    var found: NavDestination? = null
    val remaining = dropLastWhile {
        if (it.navRoute == route) found = it
        found == null
    }.let { if (found != null) it.dropLast(1) else it }
    // The remainder is built first, then the same deque is refilled in place.
    clear()
    addAll(remaining)
}
