package app.auth.callbacks

import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import timber.log.Timber

/**
 * Failure side of a sign view model call. The one kind in use, 7, is the verification mail, whose
 * failure is only logged, as the view model does inline.
 */
class AuthSignViewModelCallback(private val viewModel: AuthSignViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(failure: Any?) {
        Timber.w("[AuthSignViewModel] Failure to sending verify email: $failure")
    }
}
