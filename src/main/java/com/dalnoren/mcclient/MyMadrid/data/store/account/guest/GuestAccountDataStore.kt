/*
 * Declares how the current guest account is read, as a flow that emits either a failure or the
 * guest account entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.guest

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface GuestAccountDataStore : DataStore {
    abstract fun getCurrentGuestAccount(): Flow<Either<Failure, GuestAccountEntity>>
}
