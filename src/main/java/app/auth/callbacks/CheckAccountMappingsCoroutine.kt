/*
 * Optionally runs an account mapping check for the email and folds its result into two
 * AuthSignResultHandler instances built with ids 0 and 1. The loading flag in viewModelState is
 * then reset to false whether or not the check ran.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.core.data.network.fold
import kotlinx.coroutines.CoroutineScope

/**
 * Checks account mappings when required and clears the loading state at the end.
 */
class CheckAccountMappingsCoroutine(
    private val viewModel: AuthSignViewModel,
    private val email: String,
    private val shouldCheck: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldCheck) {
            viewModel.authManager.checkAccountMappings(email)
                .fold(
                    AuthSignResultHandler(viewModel, email, 0),
                    AuthSignResultHandler(viewModel, email, 1)
                )
        }
        viewModel.viewModelState.update {
            it.copy(loading = false)
        }
    }
}
