/*
 * Suspend contract to create, replace and read an OAuthSession; the two writes return Success and
 * getSession returns the session, each wrapped in an Either with a possible Failure.
 */
package com.lorneza.sdk.auth.domain.repository

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

interface SessionRepository {
    suspend fun createSession(session: OAuthSession): Either<Failure, Success>

    suspend fun replaceSession(session: OAuthSession): Either<Failure, Success>

    suspend fun getSession(): Either<Failure, OAuthSession>
}
