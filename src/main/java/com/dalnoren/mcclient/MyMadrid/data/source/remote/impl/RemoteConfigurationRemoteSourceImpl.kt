/*
 * Fetches the remote configuration from ConfigurationService and maps it into a
 * RemoteConfigurationEntity, which is emitted once each time the cold Flow is collected on the IO
 * dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RemoteConfigurationApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RemoteConfigurationRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteConfigurationRemoteSourceImpl @Inject constructor(
    private val service: ConfigurationService,
    val mapper: RemoteConfigurationApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : RemoteConfigurationRemoteSource {
    /**
     * This class shares ConfigurationService with EmulatorConfigurationRemoteSourceImpl but calls
     * getRemoteConfiguration, so the two configurations are requested and mapped independently.
     */
    override fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>> {
        return flow {
            emit(service.getRemoteConfiguration().map { mapper.mapFrom(it) })
        }
            .flowOn(ioDispatcher)
    }

}
