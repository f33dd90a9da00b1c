/*
 * Remote side of the auth account store: it reads the current account and applies updates by
 * delegating to the remote source. The factory picks it when refresh is requested or no local data
 * exists. It is also picked when cached data has expired and either the device is online or
 * offline retrieval is disabled.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.AuthAccountRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
open class AuthAccountRemoteDataStore @Inject constructor(
    private val source: AuthAccountRemoteSource,
) : RemoteDataStore(), AuthAccountDataStore {

    override val currentAuthAccount: Flow<Either<Failure, AuthAccountEntity?>>
        get() = source.getCurrentAuthAccount()

    /**
     * The parameter named source shadows the property, so this.source is needed to reach the
     * remote source.
     */
    override fun updateCurrentAuthAccount(
        source: AuthAccountEntity,
        target: AuthAccountEntity
    ): Flow<Either<Failure, Success>> =
        this.source.updateCurrentAuthAccount(source, target)

}
