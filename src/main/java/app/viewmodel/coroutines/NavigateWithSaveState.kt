package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * Navigates to a destination with state saving using the NavController associated with the given [BaseViewModel].
 *
 * @param viewModel The [BaseViewModel] instance containing the NavController.
 * @param from The source destination.
 * @param to The destination to navigate to.
 */
suspend fun NavigateWithSaveState(
    viewModel: BaseViewModel,
    from: NavDestination,
    to: NavDestination,
) {
    (viewModel.navController.get() as NavController).navigateToWithSaveState(from, to)
}
