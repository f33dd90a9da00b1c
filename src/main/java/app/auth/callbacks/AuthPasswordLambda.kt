/*
 * Bundles two callbacks for the password screen behind one function type, picked by branch. Branch
 * 0 validates a password string, and any other branch handles a failed password reminder. Both
 * paths run inside the view model's scope, so showErrorToast is called on it.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.extension.isPasswordStrValid
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.form.FormFieldValidatorResult

/**
 * This class replaces the following lambdas
 * 1- { password -> ... }    validator of the password field
 * 2- { failure -> ... }     error handler of the password reminder
 */
class AuthPasswordLambda(val viewModel: AuthPasswordViewModel, val branch: Int): (Any) -> Any {
    /**
     * Branch 0 returns a FormFieldValidatorResult and every other branch returns Unit, so any
     * nonzero branch acts as the failure handler.
     */
    override fun invoke(argument: Any) = when (branch) {
        0 -> {
            viewModel.run {
                // The argument must be a String here, or the cast throws ClassCastException.
                val safePass = argument as String
                // An invalid password both shows a toast and returns a failing result that carries
                // the same string resource.
                if (!safePass.isPasswordStrValid(8, 24)) {
                    val message = AuthResources.string.you_login_cannot_access_error_password
                    showErrorToast(
                        "login_password_not_valid",
                        message
                    )
                    FormFieldValidatorResult(false, message)
                } else {
                    // 0 means no message resource when validation passes.
                    FormFieldValidatorResult(true, 0)
                }
            }
        }
        else -> {
            viewModel.run {
                // The cast only checks that the argument is a Failure, and its content does not
                // reach the toast.
                argument as Failure
                showErrorToast(
                    "login_pass_remind_error",
                    AuthResources.string.commons_error_generic
                )
            }
            Unit
        }
    }
}
