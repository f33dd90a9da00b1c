/*
 * Passes Google sign-in, sign-out and credential renewal straight to SocialLoginService without
 * changing anything. Callers supply callbacks for the sign-in and sign-out flows, and renewal
 * returns an Either in place of using callbacks.
 */
package com.lorneza.sdk.auth.data.network.datasource

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.auth.data.network.service.SocialLoginService
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class SocialLoginDataSource @Inject constructor(
    private val socialLoginService: SocialLoginService,
) {
    /**
     * onFailureListener defaults to a no-op, so callers may pass only the completion callback.
     */
    fun signOutFromGoogle(
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit = {}
    ) = socialLoginService.signOutFromGoogle(onCompleteListener, onFailureListener)

    fun renewGoogleCredentials(): Either<Failure, GoogleSignInAccount> =
        socialLoginService.renewGoogleCredentials()

    /**
     * All three callbacks are forwarded unchanged; when each one runs is decided by
     * SocialLoginService.
     */
    fun signInWithGoogle(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (GoogleSignInAccount) -> Unit
    ) = socialLoginService.signInWithGoogle(
        getLastSignedInAccount = getLastSignedInAccount,
        launchSignInIntent = launchSignInIntent,
        onAccessTokenAvailable = onAccessTokenAvailable
    )
}
