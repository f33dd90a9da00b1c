/*
 * Turns sign-in UI events into actions. Mail-related events open the mail dialog through
 * AuthMailState, each with its own AuthMailType. Apple and Google login events record the chosen
 * provider in providerState, then start that provider's sign-in intent on the shared activity
 * result launcher.
 */
package com.lorneza.sdk.auth.ui.view

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailType
import net.openid.appauth.AuthorizationService

class AuthSignViewEventHandler(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mailState: AuthMailState,
    private val providerState: MutableState<OAuthProvider?>
) {

    suspend operator fun invoke(event: AuthSignViewUiEvent) {
        // Only the activation branch passes a user type; password reminders map to WEAK_PASSWORD
        // and unknown users to USER_NOT_FOUND.
        when (event) {
            is AuthSignViewUiEvent.AccountActivation -> mailState.show(event.userName, AuthMailType.MAIL_SENT, event.userType)
            is AuthSignViewUiEvent.LaunchAppleLogin -> {
                // Set before launching, so the provider is already recorded when the shared
                // launcher returns an ActivityResult, which does not itself say which provider
                // produced it.
                providerState.value = OAuthProvider.APPLE
                AuthorizationService(context)
                    .getAuthorizationRequestIntent(event.request)
                    .also(launcher::launch)
            }

            is AuthSignViewUiEvent.LaunchGoogleLogin -> {
                providerState.value = OAuthProvider.GOOGLE
                GoogleSignIn.getClient(context, event.gso)
                    .signInIntent
                    .also(launcher::launch)
            }

            is AuthSignViewUiEvent.RemindPassword -> mailState.show(event.userName, AuthMailType.WEAK_PASSWORD)
            is AuthSignViewUiEvent.UserNotFound -> mailState.show(event.userName, AuthMailType.USER_NOT_FOUND)
        }
    }
}
