/*
 * Registers an account linked to an external OAuth provider by passing every argument, in the same
 * order, to the injected RegisterRepository and returning its Either result unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.register

import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.repository.RegisterRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

class RegisterUserFromSocialUseCase @Inject constructor(
    private val repository: RegisterRepository
) {
    /**
     * Nothing is checked here, so blank or malformed names, dates or social ids reach the
     * repository exactly as given.
     */
    suspend fun execute(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> =
        repository.registerUserFromSocial(
            userName,
            birthDateTime,
            provider,
            socialId,
            desiredUserType,
            desiredTier
        )
}
