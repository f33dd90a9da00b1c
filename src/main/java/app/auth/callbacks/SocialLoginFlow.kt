/*
 * Runs one social sign-in. It checks the inputs, sets loading, checks the account mapping for the
 * email and verifies the account. It then calls executeSocialLogin and, on success, navigates to
 * any saved redirectTo destination. Failures go to handleLoginFailure or to error toasts, and
 * loading is cleared after asyncFold returns.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.ui.base.navigateToAndPopup
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.navigation.NavDestination
import timber.log.Timber

class SocialLoginFlow(
    private val provider: OAuthProvider,
    private val source: OAuthSource,
    private val viewModel: AuthSignViewModel,
    private val clientId: String?,
    private val email: String?
) {
    suspend fun execute() {
        // A null or blank client id or email stops here with a generic error toast before loading
        // is set, so there is no loading flag to reset.
        if (clientId.isNullOrBlank() || email.isNullOrBlank()) {
            viewModel.showErrorToast(
                "login_social_params_needed_error",
                R.string.commons_error_generic
            )
            return
        }
        viewModel.viewModelState.update { it.copy(loading = true) }
        
        // Verificar mapeo de cuenta
        val accountResult = viewModel.authManager.checkAccountMappings(email)
        accountResult.asyncFold(
            { error ->
                viewModel.handleLoginFailure(error, email, socialLogin = true)
            },
            { account ->
                if (!viewModel.verifyAccountState(account, isSocialLogin = true)) {
                    // Returning from the lambda skips only the social login; the loading reset
                    // after asyncFold still runs.
                    return@asyncFold
                }
                
                // Ejecutar login social
                val loginResult = viewModel.authManager.executeSocialLogin(provider, source, clientId, email)
                loginResult.fold(
                    { error ->
                        Timber.e("[AuthSignViewModel] Login social with $provider || $source Failure: $error")
                        viewModel.showErrorToast("login_social_operation_error", R.string.commons_error_generic)
                    },
                    {
                        Timber.d("[AuthSignViewModel] Login social with $provider || $source Success")
                        // Navigation happens only when a redirectTo destination was saved;
                        // otherwise a successful login does nothing further here.
                        val callbackRoute = viewModel.savedStateHandle.get<NavDestination>("redirectTo")
                        callbackRoute?.let { destination -> viewModel.launchOnIO { viewModel.navigateToAndPopup(destination, false) } }
                    }
                )
            }
        )
        viewModel.viewModelState.update { it.copy(loading = false) }
    }
}
