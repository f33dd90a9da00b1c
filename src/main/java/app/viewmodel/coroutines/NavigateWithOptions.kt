package app.viewmodel.coroutines

import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * Navigates to the specified destination with navigation options using the NavController associated with the given [BaseViewModel].
 *
 * @param viewModel The [BaseViewModel] instance containing the NavController.
 * @param destination The [NavDestination] to navigate to.
 * @param options The [NavOptions] for the navigation.
 * @param extras The [Navigator.Extras] for the navigator.
 */
suspend fun NavigateWithOptions(
    viewModel: BaseViewModel,
    destination: NavDestination,
    options: NavOptions,
    extras: Navigator.Extras,
) {
    (viewModel.navController.get() as NavController).navigateTo(
        navDest = destination,
        navOptions = options,
        navigatorExtras = extras
    )
}
