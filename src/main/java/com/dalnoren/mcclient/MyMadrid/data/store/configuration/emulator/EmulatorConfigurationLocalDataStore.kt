/*
 * Reads the stored emulator configuration and runs cache checks through the injected
 * EmulatorConfigurationLocalSource. Reading takes no key, while clear, hasData and isExpired pass
 * their nullable key to the source.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EmulatorConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class EmulatorConfigurationLocalDataStore @Inject constructor(private val localSource: EmulatorConfigurationLocalSource) : LocalDataStore<String, EmulatorConfigurationEntity>(), EmulatorConfigurationDataStore {

    override fun getConfiguration(): Flow<Either<Failure, EmulatorConfigurationEntity>> {
        return localSource.getConfiguration()
    }

    /**
     * Any call throws UnsupportedOperationException instead of returning a flow, so this store
     * supports reading, clearing and cache checks but not writes.
     */
    override fun save(key: String?, clearBefore: Boolean, items: List<EmulatorConfigurationEntity>): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }


    override fun clear(key: String?)= localSource.clear(key)

    override fun hasData(key: String?) = localSource.hasData(key)

    override fun isExpired(key: String?, expireAfter: Duration) = localSource.isExpired(key, expireAfter)
}
