package com.lorneza.sdk.auth.domain.usecase.social

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository

import javax.inject.Inject

class SocialLoginWithGoogleUseCase @Inject constructor(
    private val repository: SocialLoginRepository
) {

    /**
     * @param[getLastSignedInAccount] If the user has already signed into the sign-in flow on this agent,
     *                                that account is returned. Returns null if no user has signed into
     *                                the sign-in flow on this device.
     */
    fun execute(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (GoogleSignInAccount) -> Unit
    ) {
        // The three callbacks are passed through untouched and never called here. When and in what
        // order they run is decided by the repository.
        repository.signInWithGoogle(getLastSignedInAccount, launchSignInIntent, onAccessTokenAvailable)
    }
}
