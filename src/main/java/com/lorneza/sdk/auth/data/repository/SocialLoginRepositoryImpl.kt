/*
 * Passes Google sign-in work straight through to the social login data source without changing
 * arguments or results. The callbacks the caller supplies are the ones the data source invokes.
 * Unlike the other repositories, these methods are not suspend functions.
 */
package com.lorneza.sdk.auth.data.repository

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.auth.data.network.datasource.SocialLoginDataSource
import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class SocialLoginRepositoryImpl @Inject constructor(
    private val dataSource: SocialLoginDataSource
) : SocialLoginRepository {

    override fun signInWithGoogle(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (GoogleSignInAccount) -> Unit
    ) {
        dataSource.signInWithGoogle(getLastSignedInAccount, launchSignInIntent, onAccessTokenAvailable)
    }

    /**
     * Returns the data source's Either as it is, with no mapping applied.
     */
    override fun renewGoogleCredentials(): Either<Failure, GoogleSignInAccount> {
        return dataSource.renewGoogleCredentials()
    }

    override fun signOutFromGoogle(
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit
    ) {
        dataSource.signOutFromGoogle(onCompleteListener, onFailureListener)
    }

}
