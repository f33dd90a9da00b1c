/*
 * Holds the provider, source, user type and refresh token string that RefreshTokenUseCase passes
 * to the login repository.
 */
package com.lorneza.sdk.auth.domain.usecase.auth

import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource

data class RefreshTokenUseCaseParam(
    val provider: OAuthProvider,
    val source: OAuthSource,
    val userType: UserType,
    val refreshToken: String
)
