/*
 * Declares local storage for the remote configuration. It holds a single unkeyed value that is
 * read and saved as a whole.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface RemoteConfigurationLocalSource: LocalSource {
    fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>>
    /**
     * It takes no key or clearBefore flag, so each save concerns the one stored configuration.
     */
    fun saveConfiguration(config: RemoteConfigurationEntity): Flow<Either<Failure, Success>>
}
