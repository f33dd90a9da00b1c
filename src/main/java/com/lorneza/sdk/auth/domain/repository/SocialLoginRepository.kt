/*
 * Contract for Google sign-in through callbacks: signInWithGoogle takes a lookup for the last
 * signed-in account, a launcher for the sign-in intent, and a callback that receives the account,
 * while signOut reports the outcome through its listeners.
 */
package com.lorneza.sdk.auth.domain.repository

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

interface SocialLoginRepository {
    fun renewGoogleCredentials(): Either<Failure, GoogleSignInAccount>
    fun signOutFromGoogle(
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit = {}
    )

    fun signInWithGoogle(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (GoogleSignInAccount) -> Unit
    )
}
