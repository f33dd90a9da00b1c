/*
 * Forwards session calls to SessionService. Only createSession converts its response into the
 * domain OAuthSession; getSession returns the raw network response and replaceSession returns
 * EmptyResponse.
 */
package com.lorneza.sdk.auth.data.network.datasource

import com.lorneza.sdk.auth.data.network.request.OAuthSessionRequest
import com.lorneza.sdk.auth.data.network.response.OAuthSessionResponse
import com.lorneza.sdk.auth.data.network.service.SessionService
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject

class SessionDataSource @Inject constructor(
    private val sessionService: SessionService
) {
    suspend fun createSession(request: OAuthSessionRequest): Either<Failure, OAuthSession> =
        sessionService.createSession(request).map { it.toDomain() }

    suspend fun getSession(): Either<Failure, OAuthSessionResponse> = sessionService.getSession()

    suspend fun replaceSession(request: OAuthSessionRequest): Either<Failure, EmptyResponse> =
        sessionService.replaceSession(request)
}
