/*
 * Provides a NavController in which every operation does nothing. Listeners and interceptors are
 * ignored, navigation calls return without effect, and clear leaves nothing changed. Queries
 * report no current or previous destination.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor

internal class NoOpNavController : NavController() {

    override fun setListener(listener: NavControllerListener) {
    }

    override fun removeListener() {
    }

    override fun getCurrentNavDest(): NavDestination? = null

    override fun getPreviousNavDest(): NavDestination? = null

    /**
     * Returns a fresh history with both entries null rather than null itself, so callers can read
     * its fields without first checking the history.
     */
    override fun getHistoryNavDest(): NavDestinationHistory {
        return NavDestinationHistory(
            current = null,
            previous = null
        )
    }

    @Composable
    override fun currentBackStackEntryAsState(destGraph: Destination): State<NavBackStackEntry?> {
        // remember keeps the same state object across recompositions, and nothing ever writes to
        // it, so observers only ever see null.
        return remember { mutableStateOf(null) }
    }

    /**
     * Always returns false, whatever the value of force.
     */
    override fun navigateUp(force: Boolean) = false

    override fun navigateToAndPopup(
        navDest: NavDestination,
        clearStack: Boolean,
        force: Boolean
    ) {
    }

    override fun navigateToWithSaveState(
        navDest: NavDestination,
        destinationToPopUp: NavDestination?
    ) {
    }

    override fun navigateTo(
        navDest: NavDestination,
        force: Boolean,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
    }

    override fun navigateTo(
        navDest: NavDestination,
        force: Boolean,
        builder: NavOptionsBuilder.() -> Unit
    ) {
    }

    override fun clear() {
    }

    override fun addInterceptor(interceptor: NavControllerInterceptor) {
    }

    override fun removeInterceptor(interceptor: NavControllerInterceptor) {
    }
}
