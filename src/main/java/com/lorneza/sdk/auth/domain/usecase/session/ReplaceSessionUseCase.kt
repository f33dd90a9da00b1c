/*
 * Replaces the stored OAuth session through SessionRepository.replaceSession and returns its
 * Either result untouched; this is a separate repository call from createSession, so callers
 * choose which one runs.
 */
package com.lorneza.sdk.auth.domain.usecase.session

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.repository.SessionRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

class ReplaceSessionUseCase @Inject constructor(
    private val repository: SessionRepository
) {
    suspend fun execute(session: OAuthSession): Either<Failure, Success> = repository.replaceSession(session)
}
