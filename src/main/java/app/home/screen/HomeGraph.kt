package app.home.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.BottomNavigationBar
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.HomeNavGraph
import com.lorneza.sdk.core.ui.navigation.NavController

/**
 * The tab graph of the home container, on the home controller.
 */
@Composable
internal fun HomeGraph(homeNavController: NavHostController, modifier: Modifier) {
    HomeNavGraph(modifier = modifier, navController = homeNavController)
}

/**
 * The bottom bar, hidden while a video plays full screen. A tap opens the tab keeping the state of
 * the one left, then reports the tab's route.
 */
@Composable
internal fun HomeBottomBar(isFullScreenVideoMode: Boolean, onNavigate: (screenRoute: String) -> Unit) {
    BottomNavigationBar(
        visible = !isFullScreenVideoMode,
        onBottomNavTap = { dest ->
            NavController.instance.navigateToWithSaveState(dest)
            onNavigate(dest.navRoute)
        },
    )
}
