/*
 * Runs a user-name and password login through the view model's authManager, reports the outcome,
 * and then clears the view model's loading flag. On success it navigates to a redirect destination
 * read from saved state. On failure it logs the error and shows a generic error toast.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.ui.base.navigateToAndPopup
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.navigation.NavDestination
import timber.log.Timber

/**
 * Logs in with the stored user name and the given password,
 * then clears the loading state.
 */
class LoginUsernamePasswordTask(
    val shouldUseUserName: Boolean,
    val viewModel: AuthPasswordViewModel,
    val password: String
) {
    suspend operator fun invoke() {
        if (shouldUseUserName) {
            // A missing userName in saved state becomes an empty string, and that string is still
            // sent to the login call.
            val userName = viewModel.savedStateHandle.get<String>("userName") ?: ""
            viewModel.authManager.executeLoginUsernamePassword(userName, password).asyncFold(
                fnFailOrError = {
                    Timber.e("[AuthPasswordViewModel] Login userNamePassword error: $it")
                    viewModel.run { showErrorToast("login_operation_error", AuthResources.string.commons_error_generic) }
                },
                fnSuccess = {
                    Timber.d("[AuthPasswordViewModel] Login userNamePassword Success")
                    viewModel.run stateRun@{
                        // With no redirectTo destination saved, the success path ends without
                        // navigating.
                        val destination = savedStateHandle.get<NavDestination>("redirectTo")
                            ?: return@stateRun
                        navigateToAndPopup(
                            destination,
                            false
                        )
                    }
                }
            )
        }
        // This runs whether or not a login was attempted, so loading is also cleared when
        // shouldUseUserName is false.
        viewModel.viewModelState.update { it.copy(loading = false) }
    }
}
