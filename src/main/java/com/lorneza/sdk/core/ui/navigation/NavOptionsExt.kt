package com.lorneza.sdk.core.ui.navigation

import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

/**
 * Destination id the navigation pops up to before navigating; 0 pops nothing.
 */
internal var NavOptionsBuilder.startDestinationId: Int
    get() = popUpToId
    set(value) {
        popUpTo(value)
    }

/**
 * Pops the whole back queue, the start destination included, before navigating.
 */
internal fun NavOptionsBuilder.clearBackQueue() {
    popUpTo(popUpToId) { inclusive = true }
}

/**
 * True for a graph that no other graph contains.
 */
internal val NavDestination.isTopLevelGraph: Boolean
    get() = isRootGraph() && parentDestination == null

/**
 * The graph of the navigator that handles this destination.
 */
internal fun NavDestination.getTopLevelNavGraph(navController: DefaultNavController): NavGraph =
    navController.getNavGraph(destination)

/**
 * Route pattern of this destination, as the navigation graph knows it.
 */
internal fun NavDestination.toRoute(): String = destination.route
