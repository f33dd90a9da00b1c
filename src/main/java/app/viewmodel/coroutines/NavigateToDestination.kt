package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * Navigates to the specified destination using the NavController associated with the given [BaseViewModel].
 *
 * @param viewModel The [BaseViewModel] instance containing the NavController.
 * @param destination The [NavDestination] to navigate to.
 * @param callback The callback passed on to the navigation call.
 */
suspend fun NavigateToDestination(
    viewModel: BaseViewModel,
    destination: NavDestination,
    callback: (Boolean) -> Unit,
) {
    (viewModel.navController.get() as NavController).navigateTo(destination, false, callback)
}
