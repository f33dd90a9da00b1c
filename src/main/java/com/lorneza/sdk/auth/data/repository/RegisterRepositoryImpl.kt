/*
 * Forwards registration requests to the registration data source and reduces any successful
 * response to the Success marker. Callers therefore learn only whether registration went through,
 * not what the server returned. Each call is independent and keeps no state.
 */
package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.network.datasource.RegisterDataSource
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.repository.RegisterRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject

class RegisterRepositoryImpl @Inject constructor(
    private val dataSource: RegisterDataSource
) : RegisterRepository {

    override suspend fun registerUserFromSocial(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> {
        // The data source expects desiredUserType and desiredTier before provider and socialId, so
        // the arguments are reordered here. userName, birthDateTime and socialId are all Strings,
        // so swapping them would still compile but send the wrong values.
        return dataSource.registerUserFromSocial(
            userName,
            birthDateTime,
            desiredUserType,
            desiredTier,
            provider,
            socialId
        ).map { Success }
    }

    override suspend fun registerUsernamePassword(
        userName: String,
        password: String,
        birthDateTime: String,
        userType: UserType,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> {
        // Here userType moves to the end of the call, after desiredUserType and desiredTier, to
        // match that method's parameter order.
        return dataSource.registerUsernamePassword(
            userName,
            password,
            birthDateTime,
            desiredUserType,
            desiredTier,
            userType
        ).map { Success }
    }
}
