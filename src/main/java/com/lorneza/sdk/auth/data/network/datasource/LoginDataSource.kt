/*
 * Builds login and token-refresh calls to LoginService from RMAuthSdkConfiguration values, so
 * callers pass only user input such as codes, passwords and refresh tokens. resolveClientId maps
 * each OAuth provider to its own client id, and both loginB2C and refreshToken use it. B2B login
 * and username/password login send the SDK's own client id and secret, while the provider-based
 * calls send only a client id.
 */
package com.lorneza.sdk.auth.data.network.datasource

import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.data.network.response.LoginB2CAuthorizeResponse
import com.lorneza.sdk.auth.data.network.response.OAuthTokenResponse
import com.lorneza.sdk.auth.data.network.service.LoginService
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProviderString
import com.lorneza.sdk.auth.domain.model.auth.toOAuthSourceString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class LoginDataSource @Inject constructor(
    private val service: LoginService,
    private val config: RMAuthSdkConfiguration
) {

    suspend fun loginB2B() =
        service.loginB2B(config.clientId, config.clientSecret)

    suspend fun loginUsernamePassword(
        accountId: String,
        password: String,
        userType: UserType
    ) =
        service.loginUsernamePassword(
            config.clientId,
            config.clientSecret,
            accountId,
            password,
            userType.toTypeString()
        )

    suspend fun refreshToken(
        oauthProvider: OAuthProvider,
        oAuthSource: OAuthSource,
        userType: UserType,
        refreshToken: String
    ) =
        if (oauthProvider == OAuthProvider.FACEBOOK) {
            service.refreshFacebookToken(
                clientId = resolveClientId(oauthProvider, oAuthSource),
                refreshToken = refreshToken,
                userType = userType.toTypeString(),
                sourceType = oAuthSource.toOAuthSourceString()
            )
        } else {
            service.refreshB2CToken(
                clientId = resolveClientId(oauthProvider, oAuthSource),
                refreshToken = refreshToken,
                userType = userType.toTypeString(),
                provider = oauthProvider.toOAuthProviderString(),
                sourceType = oAuthSource.toOAuthSourceString()
            )
        }


    suspend fun loginB2C(
        provider: OAuthProvider,
        oAuthSource: OAuthSource,
        code: String
    ): Either<Failure, OAuthTokenResponse> =
        service.loginB2C(
            clientId = resolveClientId(provider, oAuthSource),
            code = code,
            redirectUri = config.authRedirectUri,
            provider = provider.toOAuthProviderString(),
            sourceType = oAuthSource.toOAuthSourceString()
        )

    private fun resolveClientId(oauthProvider: OAuthProvider, oAuthSource: OAuthSource) =
        when (oauthProvider) {
            OAuthProvider.RM -> config.clientId
            // For example, GOOGLE with source AND uses googleAuthClientId, while GOOGLE with any
            // other source uses googleAuthClientIdWeb; no other provider looks at the source.
            OAuthProvider.GOOGLE -> if (oAuthSource == OAuthSource.AND) config.googleAuthClientId else config.googleAuthClientIdWeb
            OAuthProvider.APPLE -> config.appleAuthClientId
            OAuthProvider.FACEBOOK -> config.facebookAuthClientId
        }

    /**
     * Unlike loginB2C, this takes no provider or source and always sends the SDK's own client id.
     */
    suspend fun loginB2CAuthentication(): Either<Failure, LoginB2CAuthorizeResponse> =
        service.loginB2CAuthentication(
            clientId = config.clientId,
            redirectUri = config.authRedirectUri
        )

}
