/*
 * Remote counterpart to the local store: getConfiguration goes straight to the injected remote
 * source, and everything else comes from RemoteDataStore. It adds no caching, retry or mapping of
 * its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RemoteConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RemoteConfigurationRemoteDataStore @Inject constructor(private val source: RemoteConfigurationRemoteSource) :
    RemoteDataStore(), RemoteConfigurationDataStore {
    override fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>> =
        source.getConfiguration()
}
