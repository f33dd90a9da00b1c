/*
 * Signs outgoing OkHttp requests with a B2B or B2C token, chosen by marker headers on the request.
 * intercept picks the branch and reads the cached token from AuthenticationLocalDataSource. When
 * that token needs refreshing, intercept blocks on AuthManager through the two helpers, which pass
 * the new token string to a lambda that builds the signed request. Any branch that ends with no
 * token gets a locally built 401 instead of a network call. Requests without a marker pass through
 * unchanged.
 */
package com.lorneza.sdk.auth.data.network.interceptors

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource
import com.lorneza.sdk.auth.data.network.utils.hasHeader
import com.lorneza.sdk.auth.data.network.utils.signWithToken
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.data.network.utils.handleFailure
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor @Inject constructor(
    private val authenticationLocalDataSource: AuthenticationLocalDataSource,
    private val authManagerProvider: Provider<AuthManager>,
) : Interceptor {

    /**
     * Resolved from the provider on first use, so AuthManager is not obtained when the interceptor
     * is constructed.
     */
    private val authManager: AuthManager by lazy {
        authManagerProvider.get()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        val newRequest = when {
            // The B2B check runs first, so a request carrying both markers is signed with the B2B
            // token.
            originalRequest.hasHeader("B2B-Authorization: true") -> {
                if (authenticationLocalDataSource.b2bToken != null &&
                    !authenticationLocalDataSource.b2bToken!!.needsTokenRefresh()
                ) {
                    // A valid cached token whose access token is null leaves newRequest null,
                    // which becomes the 401 below.
                    authenticationLocalDataSource.b2bToken!!.accessToken?.let { originalRequest.signWithToken(it) }
                } else {
                    // When the token is missing or expired, a fresh login runs on this thread and
                    // its access token signs the request.
                    useOrRefreshB2BToken { token -> token?.let { originalRequest.signWithToken(it) } }
                }
            }

            originalRequest.hasHeader("B2C-Authorization: true") -> {
                if (authenticationLocalDataSource.authState.token != null) {
                    val token = authenticationLocalDataSource.authState.token!!
                    // The id token is preferred over the access token in both the cached and the
                    // refreshed path.
                    if (token.oauthToken.needsTokenRefresh()) {
                        useOrRefreshB2CToken(token = token) { newToken -> newToken?.let { originalRequest.signWithToken(it) } }
                    } else {
                        (token.oauthToken.idToken ?: token.oauthToken.accessToken)?.let { originalRequest.signWithToken(it) }
                    }
                } else {
                    // Without a stored B2C token, no refresh is tried and the request is answered
                    // with a 401.
                    null
                }
            }

            else -> {
                originalRequest
            }
        }

        return if (newRequest != null) {
            chain.proceed(newRequest)
        } else {
            // This response is built locally, so the server never sees the request. Its body is
            // empty and has no media type.
            Response.Builder()
                .code(401)
                .protocol(Protocol.HTTP_1_1)
                .message("Request cannot be authorized with token b2b or b2c")
                .body("".toResponseBody(null))
                .request(chain.request()).build()
        }
    }

    // Logs in again as B2B, saves the new token and passes its access token to onToken; null on failure
    private inline fun <T> useOrRefreshB2BToken(crossinline onToken: (String?) -> T): T = runBlocking {

        // runBlocking holds the OkHttp thread until login finishes. Every call that finds the
        // token expired starts its own login here.
        val response = authManager.executeLoginB2B()

        //log error case
        response.fold(
            { failure: Failure ->
                handleFailure(failure, Throwable().stackTrace[0].methodName)
                // A failed login is logged and null goes to onToken, so intercept returns the 401.
                onToken.invoke(null)
            },
            { newToken: OAuthToken ->
                authenticationLocalDataSource.b2bToken = newToken
                // The new token is saved before signing, so later requests take the cached branch
                // until it needs refreshing again.
                onToken.invoke(newToken.accessToken)
            }
        )
    }

    // Refreshes the B2C token and passes its id token (or access token) to onToken; null on failure
    private inline fun <T> useOrRefreshB2CToken(
        token: SdkToken,
        crossinline onToken: (String?) -> T,
    ): T = runBlocking {

        //Refresh with the refresh token, or the access token if there is none
        val response = token.run {
            val tokenToRefresh = oauthToken.refreshToken ?: oauthToken.accessToken

            // Claims from the stored token supply the provider, source and user type for the
            // refresh call.
            authManager.refreshTokenB2C(
                claims.oauthProvider,
                claims.oAuthSource,
                claims.userType,
                tokenToRefresh
            )
        }

        //log error case
        response.fold(
            { failure: Failure ->
                handleFailure(failure, Throwable().stackTrace[0].methodName)
                // As in the B2B path, a failure passes null, which produces the 401.
                onToken.invoke(null)
            },
            { newToken: OAuthToken ->
                onToken.invoke(newToken.idToken ?: newToken.accessToken)
            }
        )
    }
}
