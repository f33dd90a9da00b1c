/*
 * Loads the emulator configuration from the injected EmulatorConfigurationRemoteSource and returns
 * its flow unchanged, behind the same interface as the local store.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EmulatorConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EmulatorConfigurationRemoteDataStore @Inject constructor(private val remoteSource: EmulatorConfigurationRemoteSource) : RemoteDataStore(), EmulatorConfigurationDataStore {

    /**
     * No key or parameters are involved, matching the local store's read.
     */
    override fun getConfiguration(): Flow<Either<Failure, EmulatorConfigurationEntity>> {
        return remoteSource.getConfiguration()
    }
}
