package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.navigation.NavController

/**
 * Navigates up to the destination one level up the current backstack.
 *
 * @param viewModel The [BaseViewModel] instance containing the NavController.
 *
 * @return `true` if successful, `false` otherwise.
 */
suspend fun NavigateUp(
    viewModel: BaseViewModel,
): Boolean = (viewModel.navController.get() as NavController).navigateUp()
