package app.auth.callbacks

import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.ui.base.showErrorToast

/**
 * Requests a password reminder for the stored user name.
 */
class RemindPasswordTask(val viewModel: AuthPasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.run {
            // A missing userName becomes an empty string before the reminder request.
            val userName = savedStateHandle.get<String>("userName") ?: ""
            // A failure shows the generic error toast. A success needs nothing more.
            authManager.executeRemindPassword(
                userName,
                context
            ).fold(
                ifLeft = {
                    showErrorToast(
                        "login_pass_remind_error",
                        AuthResources.string.commons_error_generic
                    )
                },
                ifRight = { }
            )
        }
    }
}
