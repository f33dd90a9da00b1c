/*
 * Declares how the emulator configuration is loaded: as a flow that yields either a failure or the
 * configuration entity, with no parameters.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface EmulatorConfigurationDataStore : DataStore {

    fun getConfiguration(): Flow<Either<Failure, EmulatorConfigurationEntity>>

}
