/*
 * Abstracts what a navigation backend must offer: two ways to navigate to a NavDestination,
 * popping the back stack, and observing the current back stack entry as Compose state.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

interface NavigatorHandler {
    fun navigate(navDest: NavDestination, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?)
    fun navigate(navDest: NavDestination, builder: NavOptionsBuilder.() -> Unit)
    /**
     * NavGraphNavigatorHandler sets this flag to true.
     */
    val saveIntoStack: Boolean
    fun popBackStack(): Boolean

    @Composable
    fun currentBackStackEntryAsState(): State<NavBackStackEntry?>
}
