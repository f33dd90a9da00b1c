/*
 * Wraps a call to AuthSignViewContent in a composable no-argument function object. The constructor
 * captures every argument as a property, and each invocation passes them on, with only the enabled
 * flag transformed.
 */
package app.auth.callbacks

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.auth.ui.view.AuthSignViewContent
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider

class AuthSignViewComposable(
    val modifier: Modifier,
    val configData: AuthConfigData,
    val scrollState: ScrollState,
    val isEnabled: Boolean,
    val formState: FormState,
    val onCheckClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onAccessClick: () -> Unit,
    val onMailClick: (String) -> Unit,
    val onTermsClick: () -> Unit,
    val onAuthProviderButtonClick: (OAuthProvider) -> Unit
): @Composable () -> Unit {
    /**
     * loading is the inverse of isEnabled, so a disabled view is drawn as loading. Every callback
     * is forwarded as given, so the content decides when each fires and with which String or
     * OAuthProvider.
     */
    @Composable
    override fun invoke() =
        AuthSignViewContent(
            modifier = modifier,
            data = configData,
            scrollState = scrollState,
            loading = !isEnabled,
            formState = formState,
            onCheckClick = onCheckClick,
            onBackClick = onBackClick,
            onAccessClick = onAccessClick,
            onMailClick = onMailClick,
            onTermsClick = onTermsClick,
            onAuthProviderButtonClick = onAuthProviderButtonClick
        )
}
