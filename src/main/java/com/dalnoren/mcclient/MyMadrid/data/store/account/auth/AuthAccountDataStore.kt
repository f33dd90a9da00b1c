/*
 * Operations on the current auth account that both the local and remote stores implement, so the
 * factory's chosen store is usable through this type. They are a flow of the account, which may be
 * null, and an update from a source account to a target account.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

interface AuthAccountDataStore : DataStore {

    val currentAuthAccount: Flow<Either<Failure, AuthAccountEntity?>>

    fun updateCurrentAuthAccount(
        source: AuthAccountEntity,
        target: AuthAccountEntity
    ): Flow<Either<Failure, Success>>

}
