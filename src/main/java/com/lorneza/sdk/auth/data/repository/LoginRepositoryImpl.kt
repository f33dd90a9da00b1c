package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.network.datasource.LoginDataSource
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.repository.LoginRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val dataSource: LoginDataSource
) : LoginRepository {

    override suspend fun loginB2B(): Either<Failure, OAuthToken> {
        return dataSource.loginB2B().map { it.toDomain() }
    }

    override suspend fun loginB2C(
        provider: OAuthProvider,
        oAuthSource: OAuthSource,
        code: String
    ): Either<Failure, OAuthToken> {
        return dataSource.loginB2C(provider, oAuthSource, code).map { it.toDomain() }
    }

    /**
     * Only the code field of the loginB2CAuthentication response is returned. The interface method
     * and the data source method have different names.
     */
    override suspend fun loginB2CAuthorization(): Either<Failure, String> {
        return dataSource.loginB2CAuthentication().map { it.code }
    }

    /**
     * The accountId argument is passed to the data source's loginUsernamePassword as the username.
     */
    override suspend fun loginClientIdPassword(accountId: String, password: String, userType: UserType): Either<Failure, OAuthToken> {
        return dataSource.loginUsernamePassword(accountId, password, userType).map { it.toDomain() }
    }

    override suspend fun refreshToken(
        oauthProvider: OAuthProvider,
        oAuthSource: OAuthSource,
        userType: UserType,
        refreshToken: String
    ): Either<Failure, OAuthToken> {
        return dataSource.refreshToken(oauthProvider, oAuthSource, userType, refreshToken).map { it.toDomain() }
    }

}
