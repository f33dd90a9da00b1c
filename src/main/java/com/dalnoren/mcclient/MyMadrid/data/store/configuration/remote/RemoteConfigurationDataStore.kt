/*
 * Shared contract for reading the remote configuration, implemented by both its local and remote
 * stores; each returns a flow holding either a failure or the entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import kotlinx.coroutines.flow.Flow

interface RemoteConfigurationDataStore : DataStore{

    fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>>
}
