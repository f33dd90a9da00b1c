/*
 * Serves the emulator configuration as a flow of data responses that prefers the remote store and
 * falls back to the local one. Each remote emission is folded: a result from the second branch is
 * wrapped with a Remote REFRESH origin, while one from the first branch triggers a single read of
 * the local store tagged Local NO_REMOTE_AVAILABLE. Both paths then meet one mapping step that
 * turns entity data into the shared model and re-types anything else with swapType, so callers
 * always see where a value came from.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.EmulatorConfigurationEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class EmulatorConfigurationDataRepository @Inject constructor(
    private val dataStoreFactory: EmulatorConfigurationDataStoreFactory,
    private val entityMapper: EmulatorConfigurationEntityMapper
) : DataRepository(), EmulatorConfigurationRepository {

    // Falls back to the locally stored configuration when the remote one is not available
    private suspend fun getLocalConfiguration() =
        DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE).let { origin ->
            dataStoreFactory.retrieveLocalDataStore()
                .getConfiguration()
                .first()
                .fold(
                    { DataResponse.Error(it, origin) },
                    { DataResponse.Data(it, origin) }
                )
        }

    /**
     * flatMapLatest means a newer remote emission cancels a local fallback still being read, so
     * only the latest remote state drives the output. The fallback takes just the first local
     * emission through first(), which suspends until the local flow emits and then stops
     * collecting it.
     */
    override fun getConfiguration(): Flow<DataResponse<EmulatorConfiguration>> {
        return dataStoreFactory.retrieveRemoteDataStore()
            .getConfiguration()
            .flatMapLatest { it.asyncFold(
                { flowOf(getLocalConfiguration()) },
                { configuration -> flowOf(DataResponse.Data(configuration, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))) })
            }.map { response ->
                when(response) {
                    is DataResponse.Data -> DataResponse.Data(
                        entityMapper.mapFrom(response.requireData()!!),
                        response.origin
                    )
                    else -> response.swapType()
                }
            }
    }
}
