/*
 * Suspend contract for two registration paths, each returning Success or a Failure inside an
 * Either.
 */
package com.lorneza.sdk.auth.domain.repository

import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

interface RegisterRepository {
    suspend fun registerUsernamePassword(
        userName: String,
        password: String,
        birthDateTime: String,
        userType: UserType,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success>

    /**
     * Takes an OAuthProvider and socialId instead of a password, and only a desired UserType
     * rather than a current one, alongside the desired TierType.
     */
    suspend fun registerUserFromSocial(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success>
}
