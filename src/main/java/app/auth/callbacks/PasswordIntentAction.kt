/*
 * Maps a fixed id to one password-screen action. Ids 0 and 2 both send GoBack, 1 sends Login, 3
 * sends OpenMailApp and 4 sends SendChangePasswordEmail, and each of these returns Unit.
 */
package app.auth.callbacks

import android.content.Intent
import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModelIntent
import com.lorneza.sdk.core.ui.base.showErrorToast

class PasswordIntentAction(private val viewModel: AuthPasswordViewModel, private val id: Int) : Function0<Any?> {
  public operator override fun invoke(): Any? {
    return when (id) {
      0 -> {
        viewModel.sendIntent(AuthPasswordViewModelIntent.GoBack)
        Unit
      }
      1 -> {
        viewModel.sendIntent(AuthPasswordViewModelIntent.Login)
        Unit
      }
      2 -> {
        viewModel.sendIntent(AuthPasswordViewModelIntent.GoBack)
        Unit
      }
      3 -> {
        viewModel.sendIntent(AuthPasswordViewModelIntent.OpenMailApp)
        Unit
      }
      4 -> {
        viewModel.sendIntent(AuthPasswordViewModelIntent.SendChangePasswordEmail)
        Unit
      }
      5 -> {
        // Returns the negated Boolean from openApp for the email app category, so a false from
        // openApp becomes true.
        !viewModel.openApp(Intent.CATEGORY_APP_EMAIL)
      }
      else -> {
        // Any id above 5, or any negative id, shows the missing-mail-app error toast.
        viewModel.showErrorToast("mail_app_not_found", AuthResources.string.you_error_no_mail_app)
        Unit
      }
    }
  }
}
