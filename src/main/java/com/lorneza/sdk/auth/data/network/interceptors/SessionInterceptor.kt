/*
 * Gates requests that carry the SESSION-CHECK header on the state of the distributed session, and
 * passes other requests through untouched. For a flagged request it fetches the session through
 * AuthManager, blocking the OkHttp thread while it waits. It then either forwards the request or
 * answers locally with a 401. The auth manager and device-id use case are taken from their
 * providers on first use. A private helper repeats the same open-session test but passes the
 * boolean result to a callback.
 */
package com.lorneza.sdk.auth.data.network.interceptors

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.data.network.utils.hasHeader
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.utils.handleFailure
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Header name passed to hasHeader to decide whether a request needs the session check.
 */
private const val SESSION_CHECK = "SESSION-CHECK"

class SessionInterceptor @Inject constructor(
    private val authManagerProvider: Provider<AuthManager>,
    private val getDeviceIdUseCaseProvider: Provider<GetDeviceIdUseCase>,
) :
    Interceptor {
    /**
     * Resolved through the Provider on first access rather than at construction.
     */
    private val authManager: AuthManager by lazy { authManagerProvider.get() }
    private val getDeviceIdUseCase: GetDeviceIdUseCase by lazy { getDeviceIdUseCaseProvider.get() }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().run {
            if (hasHeader(SESSION_CHECK)) {
                // The interceptor must return a Response synchronously, so runBlocking holds the
                // calling thread until the session fetch and fold finish.
                runBlocking {
                    authManager.executeGetSession().asyncFold(
                        fnFailOrError = { error ->
                            handleFailure(error, Throwable().stackTrace[0].methodName)
                            chain.getClientError()
                        },
                        fnSuccess = { session ->
                            val deviceId = getDeviceIdUseCase.execute()
                            // The state of this device wins; otherwise the overall session state decides
                            val isOpen =
                                (deviceId != null && session.metaInformation?.states?.get(deviceId) == OAuthSessionState.OPEN)
                                    || session.metaInformation?.state == OAuthSessionState.OPEN
                            if (isOpen) {
                                // this@run is the original request. Either condition is enough: a
                                // device entry of OPEN with a closed overall state proceeds, and
                                // so does an overall OPEN with a closed device entry.
                                chain.proceed(this@run)
                            } else {
                                // Missing metadata, a null device id with a non-open overall
                                // state, or a fetch failure all end in this local 401, and the
                                // server is never contacted.
                                chain.getClientError()
                            }
                        }
                    )
                }
            } else {
                chain.proceed(this)
            }
        }
    }

    /**
     * Response.Builder needs a protocol and a request, so both are set here; the body is empty and
     * has no media type.
     */
    private fun Interceptor.Chain.getClientError() = Response.Builder()
        .code(401)
        .protocol(Protocol.HTTP_1_1)
        .message("Distributed session is closed")
        .body("".toResponseBody(null))
        .request(request())
        .build()

    /**
     * On a fetch failure the callback receives false; crossinline is needed because the callback
     * runs inside the runBlocking lambda.
     */
    private inline fun <T> checkIfIsValidSession(crossinline callback: (isValidSession: Boolean) -> T): T =
        runBlocking {
            authManager.executeGetSession().asyncFold(
                fnFailOrError = { error ->
                    handleFailure(error, Throwable().stackTrace[0].methodName)
                    callback(false)
                },
                fnSuccess = { session ->
                    val deviceId = getDeviceIdUseCase.execute()
                    // The state of this device wins; otherwise the overall session state decides
                    val isOpen =
                        (deviceId != null && session.metaInformation?.states?.get(deviceId) == OAuthSessionState.OPEN)
                            || session.metaInformation?.state == OAuthSessionState.OPEN
                    if (isOpen) {
                        callback(true)
                    } else {
                        callback(false)
                    }
                }
            )
        }
}
