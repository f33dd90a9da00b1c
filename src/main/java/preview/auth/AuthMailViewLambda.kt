/*
 * Passes every parameter unchanged to AuthMailView, giving it a composable entry point with an
 * identical signature in this package. No state is held or transformed here, so behaviour depends
 * entirely on AuthMailView and the callbacks supplied by the caller.
 */
package preview.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.component.AuthMailView

@Composable
internal fun AuthMailViewLambda(
    modifier: Modifier,
    authMailState: AuthMailState,
    authConfig: AuthConfigData,
    onOpenMailApp: () -> Unit,
    onSendEmailVerification: () -> Unit,
    onEditEmail: () -> Unit,
    onEmailChange: (String) -> Unit,
    onSendCode: (String) -> Unit,
) {
    AuthMailView(
        modifier = modifier,
        authMailState = authMailState,
        authConfig = authConfig,
        onOpenMailApp = onOpenMailApp,
        onSendEmailVerification = onSendEmailVerification,
        onEditEmail = onEditEmail,
        onEmailChange = onEmailChange,
        onSendCode = onSendCode
    )
}
