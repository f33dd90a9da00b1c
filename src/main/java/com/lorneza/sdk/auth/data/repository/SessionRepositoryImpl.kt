package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.network.datasource.SessionDataSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.repository.SessionRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(
    private val dataSource: SessionDataSource
) : SessionRepository {

    override suspend fun createSession(session: OAuthSession): Either<Failure, Success> {
        return dataSource.createSession(session.toRequest()).map { Success }
    }

    override suspend fun getSession(): Either<Failure, OAuthSession> {
        return dataSource.getSession().map { it.toDomain() }
    }

    /**
     * Uses the same toRequest conversion as createSession, so both writes send the same request
     * shape.
     */
    override suspend fun replaceSession(session: OAuthSession): Either<Failure, Success> {
        return dataSource.replaceSession(session.toRequest()).map { Success }
    }
}
