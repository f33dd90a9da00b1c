/*
 * Hosts the home section: a Scaffold whose bottom bar and nested HomeGraph share one remembered
 * nav controller. That controller is also wrapped in an interceptor registered on the app-wide
 * NavController for as long as this content stays composed. The full-screen video flag read from
 * the EventBus drives both the bottom bar and the back handler.
 */
package app.home.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController

import com.dalnoren.mcclient.MyMadrid.ui.events.model.FullScreenVideoModeEvent
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.BottomNavControllerInterceptor
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.onAsState
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavGraphNavigatorHandler
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
internal fun HomeScreenContent(onNavigate: (screenRoute: String) -> Unit) {

    val homeNavController = rememberNavController()
    val isFullScreenVideoMode = EventBus.instance.onAsState(
        null,
        FullScreenVideoModeEvent::class,
        false,
        false,
        false
    )
    // Keyed on homeNavController, so the interceptor is built and added once per controller
    // instead of on every recomposition; the DisposableEffect below undoes the add.
    val navInterceptor = remember(homeNavController) {
        BottomNavControllerInterceptor(NavGraphNavigatorHandler(homeNavController)).also {
            NavController.instance.addInterceptor(it)
        }
    }
    // Null when Home has no current back stack entry; a null route never equals the today route,
    // so the back handler is then enabled whenever video is not full screen.
    val topLevelHomeEntry: NavBackStackEntry? = NavController.instance.currentBackStackEntryAsState(AppDestination.Home).value

    // Removes the interceptor when this content leaves composition or a new interceptor replaces
    // it, so the global NavController stops routing through a discarded controller.
    DisposableEffect(navInterceptor) {
        onDispose {
            NavController.instance.removeInterceptor(navInterceptor)
        }
    }

    // Swallows the back press unless a full screen video is shown or the today tab is active
    BackHandler(enabled = !isFullScreenVideoMode.value && topLevelHomeEntry?.destination?.route != "home/today") {
    }

    Scaffold(
        containerColor = CibelesTheme.colors.primaryWhite,
        bottomBar = {
            HomeBottomBar(isFullScreenVideoMode = isFullScreenVideoMode.value, onNavigate = onNavigate)
        }
    ) { paddingValues ->
        HomeGraph(
            homeNavController = homeNavController,
            modifier = Modifier.padding(paddingValues),
        )
    }
}
