/*
 * Adapts the view model's onValidation into a two-argument callback taking password and validity.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel

class ValidationReference(
    val viewModel: AuthPasswordViewModel
): (String, Boolean) -> Unit {
    override fun invoke(password: String,isValid: Boolean) {
        viewModel.onValidation(password, isValid)
    }
}
