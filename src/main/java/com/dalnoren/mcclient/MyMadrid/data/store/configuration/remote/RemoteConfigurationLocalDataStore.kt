/*
 * Store for the remote configuration backed by an injected local source, to which every read,
 * save, clear, presence check and expiry check is passed. It implements both LocalDataStore and
 * the configuration contract, so one object serves either role.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RemoteConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

class RemoteConfigurationLocalDataStore @Inject constructor(private val source: RemoteConfigurationLocalSource) :
    LocalDataStore<String, RemoteConfigurationEntity>(), RemoteConfigurationDataStore {
    override fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>> =
        source.getConfiguration()

    // Only the first item is stored; the configuration is a single entity.
    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<RemoteConfigurationEntity>
    ): Flow<Either<Failure, Success>> =
        source.saveConfiguration(items.first())

    override fun clear(key: String?): Flow<Either<Failure, Success>> =
        source.clear(key)


    override fun hasData(key: String?): Boolean = source.hasData(key)

    /**
     * The source judges staleness against expireAfter; this class keeps no timestamps itself.
     */
    override fun isExpired(key: String?, expireAfter: Duration): Boolean =
        source.isExpired(key, expireAfter)

}
