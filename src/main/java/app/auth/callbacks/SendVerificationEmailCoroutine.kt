/*
 * Asks authManager to send a verification email to the address using the view model's context,
 * then folds the result into an AuthSignViewModelCallback with id 7 and a ResultMapper with id 29.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.core.data.network.fold
import app.auth.coroutines.ResultMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Triggers the verification email flow for the given email.
 */
class SendVerificationEmailCoroutine(
    private val viewModel: AuthSignViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authManager.executeSendVerificationEmail(email, viewModel.context).fold(
            AuthSignViewModelCallback(viewModel, 7),
            ResultMapper(29)
        )
    }
}
