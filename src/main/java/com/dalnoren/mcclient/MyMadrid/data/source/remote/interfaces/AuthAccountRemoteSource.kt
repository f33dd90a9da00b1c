/*
 * Contract for reading the current auth account, which may come back as a null Right, and for
 * replacing a source account entity with a target one.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

interface AuthAccountRemoteSource {
    fun getCurrentAuthAccount(): Flow<Either<Failure, AuthAccountEntity?>>

    fun updateCurrentAuthAccount(
        source: AuthAccountEntity,
        target: AuthAccountEntity,
    ): Flow<Either<Failure, Success>>
}
