/*
 * Registers a password-based account by forwarding every argument, unchanged and in order, to the
 * injected RegisterRepository and returning its Either result.
 */
package com.lorneza.sdk.auth.domain.usecase.register

import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.repository.RegisterRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

class RegisterUsernamePasswordUseCase @Inject constructor(
    private val repository: RegisterRepository
) {
    /**
     * Takes both userType and desiredUserType; since they share one type, swapped arguments still
     * compile, so keep the order matching the repository's parameters.
     */
    suspend fun execute(
        userName: String,
        password: String,
        birthDateTime: String,
        userType: UserType,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> =
        repository.registerUsernamePassword(
            userName,
            password,
            birthDateTime,
            userType,
            desiredUserType,
            desiredTier
        )
}
