/*
 * Reads the current OAuth session through SessionRepository; a missing or unreadable session comes
 * back as the Either's Failure side, since the type is not nullable.
 */
package com.lorneza.sdk.auth.domain.usecase.session

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.repository.SessionRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

class GetSessionUseCase @Inject constructor(private val repository: SessionRepository) {
    suspend fun execute(): Either<Failure, OAuthSession> = repository.getSession()
}
