/*
 * Stores a new OAuth session by delegating directly to SessionRepository.createSession and
 * returning its Either of Failure or Success.
 */
package com.lorneza.sdk.auth.domain.usecase.session

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.repository.SessionRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

class CreateSessionUseCase @Inject constructor(
    private val repository: SessionRepository
) {
    /**
     * The session is passed through without validation.
     */
    suspend fun execute(session: OAuthSession): Either<Failure, Success> = repository.createSession(session)
}
