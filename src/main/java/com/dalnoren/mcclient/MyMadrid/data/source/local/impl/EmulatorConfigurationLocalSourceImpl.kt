/*
 * Gives read-only access to the emulator configuration and reports to cache-checking callers that
 * the data is always present and never expired. getConfiguration hands this instance, with its
 * public files and mapper, to EmulatorConfigurationFlow, which builds the result flow. No key is
 * ever stored or cleared here.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import app.data.local.EmulatorConfigurationFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.EmulatorConfigurationLocalEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EmulatorConfigurationLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.device.Files
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class EmulatorConfigurationLocalSourceImpl @Inject constructor(
    val files: Files.App,
    val mapper: EmulatorConfigurationLocalEntityMapper,
) : EmulatorConfigurationLocalSource {

    /**
     * A new flow object is built on each call, so every collector gets its own read of the
     * configuration.
     */
    override fun getConfiguration(): Flow<Either<Failure, EmulatorConfigurationEntity>> {
        return EmulatorConfigurationFlow(this).asFlow()
    }

    /**
     * The key is ignored, so even a null key reports data as present.
     */
    override fun hasData(key: String?): Boolean {
        return true
    }

    /**
     * The key and expireAfter are both ignored, so the data never counts as stale.
     */
    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return false
    }

    /**
     * Throws as soon as it is called, before any flow is returned, so callers must not route a
     * reset through this source.
     */
    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }

}
