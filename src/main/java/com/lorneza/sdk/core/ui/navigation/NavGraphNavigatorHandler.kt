/*
 * Implements NavigatorHandler on top of a Compose NavHostController, delegating navigation,
 * popping and back-stack observation to it. The options-based navigate first tries to resolve the
 * destination to a graph node id. It looks in the root graph first, then in the parent graph found
 * on the current back stack. It falls back to the route string when no node is found.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.currentBackStackEntryAsState

class NavGraphNavigatorHandler(private val controller: NavHostController) : NavigatorHandler {

    override val saveIntoStack: Boolean = true

    @Composable
    override fun currentBackStackEntryAsState(): State<NavBackStackEntry?> {
        return controller.currentBackStackEntryAsState()
    }

    override fun navigate(
        navDest: NavDestination,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // findNode searches the controller's graph by route and yields null when the route is not
        // found there.
        var navGraph = controller.graph.findNode(navDest.destination.route)

        // Not in the root graph: look it up inside the parent graph found on the back stack
        if (navGraph == null) {
            // The parent is matched by route among live back stack entries and must be a NavGraph,
            // so this lookup only succeeds while that parent graph is on the back stack.
            val parentGraph = getCurrentBackStack()
                .find { it.destination.route == navDest.parentDestination?.route }
                ?.destination as? NavGraph
            navGraph = parentGraph?.findNode(navDest.destination.route)
        }

        // With a node id, navigation goes by id and passes data.bundle as arguments; in the route
        // fallback, data.bundle is not passed.
        navGraph?.id?.let { navId ->
            controller.navigate(
                resId = navId,
                args = navDest.data.bundle,
                navOptions = navOptions,
                navigatorExtras = navigatorExtras
            )
        } ?: controller.navigate(
            route = navDest.navRoute,
            navOptions = navOptions,
            navigatorExtras = navigatorExtras
        )
    }

    override fun navigate(
        navDest: NavDestination,
        builder: NavOptionsBuilder.() -> Unit
    ) {
        // Skips the node lookup entirely and navigates by navRoute alone, without passing
        // data.bundle.
        controller.navigate(navDest.navRoute, builder)
    }

    override fun popBackStack(): Boolean {
        return controller.popBackStack()
    }

    /**
     * Reads the controller's back stack as it stands at call time.
     */
    fun getCurrentBackStack(): List<NavBackStackEntry> = controller.currentBackStack.value

    fun getGraph(): NavGraph = controller.graph
}
