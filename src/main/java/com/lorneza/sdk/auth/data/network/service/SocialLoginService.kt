/*
 * Wraps a GoogleSignInClient for three Google account flows: a blocking silent token renewal
 * returned as an Either, a callback-driven sign-in that falls back step by step, and sign-out.
 * Each call goes straight to the client, so the class holds no state of its own, and callers
 * observe results only through the return value or the lambdas they pass in.
 */
package com.lorneza.sdk.auth.data.network.service

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Tasks
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.UnknownFailure
import javax.inject.Inject
import timber.log.Timber

class SocialLoginService @Inject constructor(
    private val googleClient: GoogleSignInClient
) {

    /**
     * Returns the account from silentSignIn as Right, and wraps any exception from the task as
     * Left UnknownFailure.Exception.
     */
    fun renewGoogleCredentials(): Either<Failure, GoogleSignInAccount> {
        Timber.d("Launching Google Sign-in token renew service...")
        return try {
            // Tasks.await blocks the calling thread until the task finishes and throws on the main
            // thread, so this must run on a background thread.
            val result = Tasks.await(googleClient.silentSignIn())
            Either.Right(result)
        } catch (e: Exception) {
            Either.Left(UnknownFailure.Exception(e))
        }
    }

    /**
     * The three lambdas let the caller supply the stored account, start the interactive flow and
     * receive the account, so this method never touches an Activity itself.
     */
    fun signInWithGoogle(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (account: GoogleSignInAccount) -> Unit
    ) {
        Timber.d("Launching Google Sign-in service...")
        // The complete listener runs on failure too, so a failed silent sign-in is both logged by
        // the failure listener and handled by the fallback.
        googleClient.silentSignIn()
            .addOnCompleteListener { task ->
                // Falls back to the last signed-in account, then to the interactive sign-in
                if (task.isSuccessful) {
                    onAccessTokenAvailable(task.result)
                } else {
                    val lastSignedInAccount = getLastSignedInAccount()
                    if (lastSignedInAccount != null) {
                        onAccessTokenAvailable(lastSignedInAccount)
                    } else {
                        launchSignInIntent()
                    }
                }
            }
            .addOnFailureListener { exception -> Timber.e(exception) }
    }

    /**
     * The complete listener fires whether sign-out succeeds or fails, so on failure both callbacks
     * run, and the failure one does nothing by default.
     */
    fun signOutFromGoogle(
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit = {}
    ) {
        googleClient.signOut()
            .addOnCompleteListener { onCompleteListener() }
            .addOnFailureListener { onFailureListener() }
    }
}
