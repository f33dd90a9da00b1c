/*
 * Navigates the sign view model to the password screen by building the AuthPassword navigation
 * destination from the given bundle.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.base.navigateTo
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates to the password authentication screen with the provided input bundle.
 */
class NavigateToPasswordCoroutine(
    private val viewModel: AuthSignViewModel,
    private val bundle: BundleWithKeys
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateTo(AuthDestination.AuthPassword.toNavDestination(bundle))
    }
}
