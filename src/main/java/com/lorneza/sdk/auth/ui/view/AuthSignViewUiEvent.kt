/*
 * Events sent to the sign-in screen, each carrying what its handling needs: a user name for the
 * mail dialogs, or a prepared Apple authorization request or Google sign-in options for starting a
 * login.
 */
package com.lorneza.sdk.auth.ui.view

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.base.BaseViewUiEvent
import net.openid.appauth.AuthorizationRequest

sealed interface AuthSignViewUiEvent : BaseViewUiEvent {
    data class AccountActivation(val userName: String, val userType: UserType) : AuthSignViewUiEvent
    data class LaunchAppleLogin(val request: AuthorizationRequest) : AuthSignViewUiEvent
    data class LaunchGoogleLogin(val gso: GoogleSignInOptions) : AuthSignViewUiEvent
    data class RemindPassword(val userName: String) : AuthSignViewUiEvent
    data class UserNotFound(val userName: String) : AuthSignViewUiEvent
}
