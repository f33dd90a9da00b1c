/*
 * Shows a splash failure to the user as an error toast, using the delete-account message for a
 * delete-user error and the generic splash message otherwise.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.extension.isDeleteUserError
import com.lorneza.sdk.core.ui.base.showErrorToast

class SplashErrorHandler(
    private val viewModel: RootViewModel,
) : suspend (Failure) -> Unit {
    override suspend fun invoke(failure: Failure) {
        val resource = if (failure.isDeleteUserError()) {
            com.dalnoren.mcclient.MyMadrid.R.string.my_madrid_splash_error_delete_account
        } else {
            com.dalnoren.mcclient.MyMadrid.R.string.my_madrid_splash_error_description
        }
        // The toast key is the same whichever message is chosen.
        viewModel.showErrorToast("app_launched_splash_error", resource)
    }
}
