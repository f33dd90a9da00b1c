/*
 * Suspend contract for the login calls; each returns an Either with a Failure or an OAuthToken,
 * except loginB2CAuthorization, which yields a String.
 */
package com.lorneza.sdk.auth.domain.repository

import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

interface LoginRepository {
    suspend fun loginClientIdPassword(
        accountId: String,
        password: String,
        userType: UserType
    ): Either<Failure, OAuthToken>

    suspend fun loginB2B(): Either<Failure, OAuthToken>

    suspend fun loginB2CAuthorization(): Either<Failure, String>

    suspend fun loginB2C(
        provider: OAuthProvider,
        oAuthSource: OAuthSource,
        code: String
    ): Either<Failure, OAuthToken>

    /**
     * Takes the same provider and source as loginB2C, plus a UserType and the refresh token
     * string, and returns an OAuthToken.
     */
    suspend fun refreshToken(
        oauthProvider: OAuthProvider,
        oAuthSource: OAuthSource,
        userType: UserType,
        refreshToken: String
    ): Either<Failure, OAuthToken>
}
