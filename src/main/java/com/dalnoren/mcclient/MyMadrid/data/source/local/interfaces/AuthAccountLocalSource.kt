/*
 * Declares local storage for the current authenticated account, with one read and one save. Both
 * return a Flow that carries either a Failure or the result.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface AuthAccountLocalSource: LocalSource {
    fun getCurrentAuthAccount(): Flow<Either<Failure, AuthAccountEntity>>
    /**
     * The caller decides on every save whether clearBefore is set, and a finished save is reported
     * as Success in the Either.
     */
    fun saveCurrentAuthAccount(clearBefore: Boolean, item: AuthAccountEntity): Flow<Either<Failure, Success>>
}
