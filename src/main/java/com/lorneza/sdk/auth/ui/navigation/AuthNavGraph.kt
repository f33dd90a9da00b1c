/*
 * Registers the auth nested graph, rooted at the auth route and starting on the sign-in screen,
 * with the sign-in and password screens and their transitions. Sign-in fades in and stays still
 * when the next screen is inside the same graph. The password screen slides in from the right and
 * leaves toward the right. Both screens share the config, and sign-in also gets the tracking data
 * and callback passed to authNavGraph.
 */
package com.lorneza.sdk.auth.ui.navigation

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.view.AuthPasswordView
import com.lorneza.sdk.auth.ui.view.AuthSignView
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData

private val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn()
}

// Builds an exit transition that stays still while navigating inside the graph with the given route.
private val exitTransitionFactory: (String) -> (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
    { graphRoute ->
        {
            // With graphRoute "auth", moving from sign-in to the password screen (parent route
            // "auth") plays no exit animation, while leaving for a screen outside the graph fades
            // out.
            if (targetState.destination.parent?.route == graphRoute) ExitTransition.None else fadeOut()
        }
    }

private val rightToLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
}

val leftToRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
}

fun NavGraphBuilder.authNavGraph(
    authConfig: AuthConfigData,
    trackableData: AuthTrackableData,
    onTrack: ((View, PerformanceTrackableData) -> Unit),
) = navigation(
    startDestination = DestinationRoutes.AUTH_SIGN,
    route = DestinationRoutes.AUTH
) {
    composable(
        route = DestinationRoutes.AUTH_SIGN,
        enterTransition = enterTransition,
        exitTransition = exitTransitionFactory(DestinationNames.AUTH)
    ) { AuthSignView(authConfig = authConfig, trackableData = trackableData, onTrack = onTrack) }
    composable(
        route = DestinationRoutes.AUTH_PASSWORD,
        enterTransition = rightToLeft,
        exitTransition = leftToRight
    ) { AuthPasswordView(authConfig = authConfig, userName = it.arguments?.getString(DestinationArgs.USERNAME)) }
}
