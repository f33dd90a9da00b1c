/*
 * Adapts BottomSheetNavControllerDelegate to NavigatorHandler. Both navigate overloads pass only
 * the destination to the delegate and drop options, extras and builder. popBackStack returns the
 * delegate's result unchanged.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

internal class BottomSheetNavigatorHandler(
    private val delegate: BottomSheetNavControllerDelegate,
) : NavigatorHandler {

    @Composable
    override fun currentBackStackEntryAsState(): State<NavBackStackEntry> {
        // Callers such as DefaultNavController.currentBackStackEntryAsState reach this throw for
        // any destination this handler serves.
        throw UnsupportedOperationException(
            "This navigator handler not contains a navigator that has a back stack entry. Make sure the dest graph can be handled by a navigator that contains a valid nav host controller"
        )
    }

    override fun navigate(navDest: NavDestination, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        delegate.navigate(navDest)
    }


    override fun popBackStack(): Boolean {
        return delegate.popBackStack()
    }

    override fun navigate(navDest: NavDestination, builder: NavOptionsBuilder.() -> Unit) {
        delegate.navigate(navDest)
    }

    /**
     * False keeps DefaultNavController from adding these destinations to its destStack, though
     * history is still updated.
     */
    override val saveIntoStack: Boolean
        get() = false
}
