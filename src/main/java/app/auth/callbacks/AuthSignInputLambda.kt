package app.auth.callbacks

import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.auth.ui.view.AuthSignViewModelIntent
import com.lorneza.sdk.core.shared.extension.isEmailValid
import com.lorneza.sdk.core.shared.extension.isMemberPasswordOrNumberValid
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.form.FormFieldValidatorResult

/**
 * This class replaces the following lambdas
 * 1- { viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(it))        }
 * 2- { viewModel.sendIntent(AuthSignViewModelIntent.OpenPhoneDial(it))        }
 * 3- { viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(it))        }
 * 4- { viewModel.sendIntent(AuthSignViewModelIntent.DoSocialLogin(it))    }
 * 5- { viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(it))        }
 * 6- { viewModel.sendIntent(AuthSignViewModelIntent.OpenPhoneDial(it))        }
 * 7- { stores the user name and validates it as e-mail or member number }
 * 8- { showErrorToast("login_email_verification_error", AuthResources.string.commons_error_generic) }
 */
class AuthSignInputLambda(val viewModel: AuthSignViewModel, val branch: Int): (Any) -> Any {
    /**
     * Branches 0, 2 and 4 send SendMailTo, and branches 1 and 5 send OpenPhoneDial. The argument
     * must match the type its branch casts to, or a ClassCastException is thrown.
     */
    override fun invoke(argument: Any) = when (branch) {
        0 -> viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(argument as String))
        1 -> viewModel.sendIntent(AuthSignViewModelIntent.OpenPhoneDial(argument as String))
        2 -> viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(argument as String))
        3 -> viewModel.sendIntent(AuthSignViewModelIntent.DoSocialLogin(argument as OAuthProvider))
        4 -> viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(argument as String))
        5 -> viewModel.sendIntent(AuthSignViewModelIntent.OpenPhoneDial(argument as String))
        6 -> {
            argument as String
            // The user name is stored before validation, so invalid input is kept in state as
            // well.
            viewModel.viewModelState.update {
                it.copy(userName = argument)
            }
            val isEmailValid = argument.isEmailValid()
            val isPassValid = argument.isMemberPasswordOrNumberValid()
            // The limit is inclusive: 100 characters pass and 101 fail.
            val isLengthValid = argument.length <= 100
            // A valid member number or password is accepted as is; otherwise the input must be a short valid e-mail
            val message = if (!isPassValid) {
                // Length is checked before e-mail format. An over-long, malformed entry therefore
                // reports only the length hint.
                when {
                    !isLengthValid -> {
                        AuthResources.string.you_login_input_hint_max_character
                    }

                    !isEmailValid -> {
                        AuthResources.string.you_login_input_hint_mail_invalid
                    }

                    else -> null
                }
            } else {
                null
            }
            // A null message means the input is valid. An accepted input carries 0 instead of a
            // message resource.
            FormFieldValidatorResult(message == null, message ?: 0)
        }
        else -> {
            viewModel.showErrorToast(
                "login_email_verification_error",
                AuthResources.string.commons_error_generic
            )
            Unit
        }
    }
}
