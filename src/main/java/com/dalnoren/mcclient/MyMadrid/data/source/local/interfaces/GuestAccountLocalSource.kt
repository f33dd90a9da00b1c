/*
 * Declares local storage for the current guest account, with a read and a set.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface GuestAccountLocalSource: LocalSource {
    fun getCurrentGuestAccount(): Flow<Either<Failure, GuestAccountEntity>>
    /**
     * It takes no key and no clearBefore flag, so every call writes the single current guest
     * account.
     */
    fun setCurrentGuestAccount(entity: GuestAccountEntity): Flow<Either<Failure, Success>>
}
