package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * Navigates to the specified destination and pops the back stack using the NavController associated with the given [BaseViewModel].
 *
 * @param viewModel The [BaseViewModel] instance containing the NavController.
 * @param destination The [NavDestination] to navigate to.
 * @param popInclusive Specifies whether the pop is inclusive.
 */
suspend fun NavigateAndPopUp(
    viewModel: BaseViewModel,
    destination: NavDestination,
    popInclusive: Boolean,
) {
    (viewModel.navController.get() as NavController).navigateToAndPopup(destination, popInclusive)
}
