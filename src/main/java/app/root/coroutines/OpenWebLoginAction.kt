/*
 * Starts the web login flow from the root view model: consent groups are encoded into the login
 * properties, the auth SDK runs the login, and a failed result is shown as a generic error toast.
 */
package app.root.coroutines

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.domain.model.consent.toEncodedConsent
import com.dalnoren.mcclient.MyMadrid.ui.extension.executeUtmWebLogin
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.lorneza.sdk.auth.RMAuthWebLoginProperties
import com.lorneza.sdk.core.ui.base.showErrorToast

class OpenWebLoginAction(
    private val viewModel: RootViewModel,
    private val context: Context,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val authWebLoginProperties = RMAuthWebLoginProperties(
            consentCookies = viewModel.oneTrustManager.consentGroups.toEncodedConsent(),
            context = context,
        )
        val result = viewModel.authSdk.executeUtmWebLogin(authWebLoginProperties)
        // Only a Left result is handled here; a Right result ends the call with no further action.
        if (result.isLeft) {
            viewModel.showErrorToast("open_web_login_failed", com.lorneza.sdk.core.R.string.core_error_generic)
        }
    }
}
