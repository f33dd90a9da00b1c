/*
 * Adapts a two-argument function call to viewModel.onValidation, passing the string and boolean
 * through unchanged.
 */
package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModel

class ValidationReference2(private val viewModel: AuthSignViewModel) : Function2<String, Boolean, Unit> {
    override fun invoke(string: String, boolean: Boolean) {
        viewModel.onValidation(string, boolean)
    }
}
