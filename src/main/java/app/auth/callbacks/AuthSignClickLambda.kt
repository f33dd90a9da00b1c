/*
 * Maps an integer branch onto one of eight click actions of the sign-in screen, so one class can
 * serve many no-argument callbacks. Branches 0 to 5 forward a fixed intent to the view model's
 * sendIntent. Branch 6 tries to open an e-mail app, and any other branch shows a missing-mail-app
 * error toast.
 */
package app.auth.callbacks

import android.content.Intent
import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.auth.ui.view.AuthSignViewModelIntent
import com.lorneza.sdk.core.ui.base.showErrorToast

/**
 * This class replaces the following lambdas
 * 1- { viewModel.sendIntent(AuthSignViewModelIntent.OpenWebRegister)   }
 * 2- { viewModel.sendIntent(AuthSignViewModelIntent.GoBack)            }
 * 3- { viewModel.sendIntent(AuthSignViewModelIntent.CheckAccount)      }
 * 4- { viewModel.sendIntent(AuthSignViewModelIntent.GoBack)            }
 * 5- { viewModel.sendIntent(AuthSignViewModelIntent.OpenMailApp)       }
 * 6- { viewModel.sendIntent(AuthSignViewModelIntent.SendEmailVerification) }
 * 7- { !viewModel.openApp(Intent.CATEGORY_APP_EMAIL)       }
 * 8- { showErrorToast("mail_app_not_found", AuthResources.string.you_error_no_mail_app)  }
 */
class AuthSignClickLambda(val viewModel: AuthSignViewModel, val branch: Int): () -> Any {
    /**
     * The return type is Any because the branches yield different values: sendIntent's result, a
     * Boolean, or Unit.
     */
    override fun invoke() = when (branch) {
        0 -> viewModel.sendIntent(AuthSignViewModelIntent.OpenWebRegister)
        1 -> viewModel.sendIntent(AuthSignViewModelIntent.GoBack)
        2 -> viewModel.sendIntent(AuthSignViewModelIntent.CheckAccount)
        // Branches 1 and 3 send the same GoBack intent.
        3 -> viewModel.sendIntent(AuthSignViewModelIntent.GoBack)
        4 -> viewModel.sendIntent(AuthSignViewModelIntent.OpenMailApp)
        5 -> viewModel.sendIntent(AuthSignViewModelIntent.SendEmailVerification)
        // The result is negated, so this returns true when openApp returns false.
        6 -> !viewModel.openApp(Intent.CATEGORY_APP_EMAIL)
        else -> {
            viewModel.showErrorToast(
                "mail_app_not_found",
                AuthResources.string.you_error_no_mail_app
            )
            // Unit gives the toast branch a definite value for the Any return type.
            Unit
        }
    }
}
