/*
 * Renews Google sign-in credentials through SocialLoginRepository and returns either the account
 * or a Failure; the class is internal, so only this module can call it.
 */
package com.lorneza.sdk.auth.domain.usecase.social

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

internal class RenewGoogleCredentialsUseCase @Inject constructor(
    private val repository: SocialLoginRepository
) {
    operator fun invoke(): Either<Failure, GoogleSignInAccount> = repository.renewGoogleCredentials()
}
