/*
 * Wraps Navigation Compose's NavHost and passes every argument through unchanged: the controller,
 * start route, modifier, alignment, optional graph route, four transition lambdas and the graph
 * builder. No parameter has a default value, so callers must choose each one explicitly.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun NavHostComposable(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier ,
    contentAlignment: Alignment ,
    route: String? ,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) ,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    popEnterTransition: ( AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
    builder: NavGraphBuilder.() -> Unit
) {
   // The pop transitions run on back navigation and the other two on forward navigation, while a
   // null route is forwarded as is.
   NavHost(
       navController = navController,
       startDestination = startDestination,
       modifier = modifier,
       contentAlignment = contentAlignment,
       route = route,
       enterTransition = enterTransition,
       exitTransition = exitTransition,
       popEnterTransition = popEnterTransition,
       popExitTransition = popExitTransition,
       builder = builder,
   )
}
