/*
 * Builds the app's root navigation host and keeps a DefaultNavControllerInterceptor registered on
 * the shared NavController.instance while this composable stays in composition. The interceptor
 * wraps the passed NavHostController in a NavGraphNavigatorHandler and is added through also. The
 * DisposableEffect removes it again, so registration and cleanup stay paired. Remote configuration
 * is collected as lifecycle-aware state and handed, with the two callbacks, to enterGraph, which
 * fills the host's graph starting at the splash route.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import android.view.View
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.DefaultNavControllerInterceptor
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavGraphNavigatorHandler
import com.lorneza.sdk.core.ui.navigation.NavTransition
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun RootNavGraph(
    modifier: Modifier,
    navController: NavHostController,
    onBottomNavTap: (NavDestination) -> Unit,
    onTrack: (view: View, data: PerformanceTrackableData) -> Unit,
) {
    // Keyed on navController: a different controller yields a new interceptor, and the effect
    // below then removes the old one because its key changes.
    val defaultDestinationInterceptor = remember(navController) {
        DefaultNavControllerInterceptor(
            NavGraphNavigatorHandler(navController)
        ).also(NavController.instance::addInterceptor)
    }
    val remoteConfigurationProvider = RemoteConfigurationProvider.getInstance()
    val remoteConfig = remoteConfigurationProvider.remoteConfigAsFlow
        .collectAsStateWithLifecycle()
    DisposableEffect(defaultDestinationInterceptor) {
        onDispose { NavController.instance.removeInterceptor(defaultDestinationInterceptor) }
    }

    NavHost(
        navController = navController,
        startDestination = "splash",
        modifier = modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite),
        enterTransition = NavTransition.Enter.default,
        exitTransition = { ExitTransition.None },
        builder = remember<NavGraphBuilder.() -> Unit>(onBottomNavTap, remoteConfig, onTrack) {
            { enterGraph(onBottomNavTap, remoteConfig, onTrack) }
        },
    )
}
