/*
 * Defines the closed set of messages, each a BaseViewModelIntent, for user actions and login
 * results. Objects carry no data, while data classes carry an email, phone, provider or login
 * outcome. Nested sealed interfaces group each provider's success and error cases, so an
 * exhaustive when can match either the group or each case.
 */
package com.lorneza.sdk.auth.ui.view

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import net.openid.appauth.AuthorizationException

sealed interface AuthSignViewModelIntent : BaseViewModelIntent {
    data object CheckAccount : AuthSignViewModelIntent
    data object SendEmailVerification : AuthSignViewModelIntent
    data object GoBack : AuthSignViewModelIntent
    data class SendMailTo(val email: String) : AuthSignViewModelIntent
    data class OpenPhoneDial(val phone: String) : AuthSignViewModelIntent
    data object OpenMailApp : AuthSignViewModelIntent
    data object OpenWebRegister : AuthSignViewModelIntent
    sealed interface GoogleLoginCompleted : AuthSignViewModelIntent {
        // Both results are typed as GoogleLoginCompleted.
        data class Success(val account: GoogleSignInAccount?) : GoogleLoginCompleted
        data class Error(val error: Exception) : GoogleLoginCompleted
    }
    sealed interface AppleLoginCompleted : AuthSignViewModelIntent {
        /**
         * All three fields are nullable, so a Success does not guarantee an authorization code.
         */
        data class Success(val authorizationCode: String?, val state: String?, val email: String?) :
            AppleLoginCompleted

        data class Error(val error: AuthorizationException) : AppleLoginCompleted
    }
    data class DoSocialLogin(val provider: OAuthProvider) : AuthSignViewModelIntent
}
