/*
 * Fetches the emulator configuration from ConfigurationService and maps it to an
 * EmulatorConfigurationEntity, which is emitted once through a cold Flow.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EmulatorConfigurationApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EmulatorConfigurationRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EmulatorConfigurationRemoteSourceImpl @Inject constructor(
    private val service: ConfigurationService,
    val mapper: EmulatorConfigurationApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : EmulatorConfigurationRemoteSource {

    /**
     * Nothing runs until the Flow is collected, and each collection sends a new request; flowOn
     * moves the call and the mapping onto the IO dispatcher while the collector keeps its own
     * context.
     */
    override fun getConfiguration(): Flow<Either<Failure, EmulatorConfigurationEntity>> {
        return flow {
            // The mapper is applied through Either.map, so it receives the response payload rather
            // than the Either itself.
            emit(service.getEmulatorConfiguration().map { mapper.mapFrom(it) })
        }
            .flowOn(ioDispatcher)
    }
}
