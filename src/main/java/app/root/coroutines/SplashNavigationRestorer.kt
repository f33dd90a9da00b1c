/*
 * Sends navigation to the splash destination, after clearing the controller, when the view model's
 * controller has no current destination. Otherwise it does nothing.
 */
package app.root.coroutines

import androidx.navigation.NavHostController
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel

suspend fun SplashNavigationRestorer(
    viewModel: RootViewModel,
    navHostController: NavHostController
) {
    if (viewModel.navController.get().getCurrentNavDest() == null) {
        viewModel.navController.get().clear()

        navHostController.restoreState(null)

        viewModel.navController.get().navigateTo(AppDestination.Splash.toNavDestination())
    }
}
