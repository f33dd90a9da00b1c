package com.dalnoren.mcclient.MyMadrid.ui.navigation.flow

import android.view.View
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home.screen.HomeScreenContent
import app.home.screen.LockRoute
import app.home.screen.PeltaVioRoute
import app.home.screen.SplashRoute
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.toAuthConfigData
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.DestinationRoutes
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.navigation.authNavGraph
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * The routes of the root graph (the ones DefaultNavControllerInterceptor takes): splash, lock, the
 * home container with its bottom bar, settings, the match centre and the auth flow. The auth flow
 * reads its settings from the remote configuration current when the graph is built.
 */
fun NavGraphBuilder.enterGraph(
    onBottomNavTap: (NavDestination) -> Unit,
    remoteConfig: State<RemoteConfiguration?>,
    onTrack: (view: View, data: PerformanceTrackableData) -> Unit,
) {
    composable(route = DestinationRoutes.SPLASH, content = SplashRoute)
    composable(route = DestinationRoutes.LOCK, content = LockRoute)
    composable(route = DestinationRoutes.HOME) {
        // A tab route coming from the bottom bar is reported as its destination.
        HomeScreenContent(onNavigate = { route ->
            AppDestination.fromRoute(route)?.let { onBottomNavTap(it.toNavDestination()) }
        })
    }
    settingsNavGraph()
    composable(route = DestinationRoutes.MATCH_CENTER_DETAIL, content = PeltaVioRoute)
    authNavGraph(
        authConfig = remoteConfig.value?.auth?.toAuthConfigData() ?: AuthConfigData(),
        trackableData = AuthTrackableData(
            termsAndConditions = PerformanceTrackableData(SectionType.AUTH_SIGN.type, "terms"),
            authSign = PerformanceTrackableData(SectionType.AUTH_SIGN.type, null),
        ),
        onTrack = onTrack,
    )
}
