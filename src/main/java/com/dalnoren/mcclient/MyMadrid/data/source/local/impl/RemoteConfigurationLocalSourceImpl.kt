/*
 * Keeps the remote configuration in one file named by configurationFileName. Reads try dirFiles
 * first and fall back to appFiles, while writes only go to dirFiles. Both calls convert between
 * the file entity and the domain entity with the injected mapper inside a cold flow, so nothing is
 * read or written until the flow is collected. The cache-control methods treat the file as always
 * present and never expired, and clear is not supported.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.RemoteConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.RemoteConfigurationLocalEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RemoteConfigurationLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.device.Files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration

@Singleton
class RemoteConfigurationLocalSourceImpl @Inject constructor (
    val appFiles: Files.App,
    val dirFiles: Files.Dir,
    val mapper: RemoteConfigurationLocalEntityMapper
    ): RemoteConfigurationLocalSource {

    internal val configurationFileName = "remote_configuration"

    override fun getConfiguration(): Flow<Either<Failure, RemoteConfigurationEntity>> = flow {
        // dirFiles is asked first, so a configuration written by saveConfiguration takes
        // precedence over whatever appFiles holds under the same name.
        val configContent: RemoteConfigurationLocalEntity? =
            dirFiles.getContent<RemoteConfigurationLocalEntity?>(configurationFileName)
                ?: appFiles.getContent<RemoteConfigurationLocalEntity?>(configurationFileName)
        // Success is always emitted, even when both lookups are null: an absent file gives an
        // empty configuration.
        emit(
            Either.Right(
                configContent?.let { mapper.mapFrom(it) } ?: RemoteConfigurationEntity()
            )
        )
    }

    override fun saveConfiguration(config: RemoteConfigurationEntity): Flow<Either<Failure, Success>> = flow {
        val configContent: RemoteConfigurationLocalEntity = mapper.mapTo(config)
        // The let discards whatever saveContent returns, so Right(Success) is emitted whenever the
        // call completes without throwing.
        emit(
            dirFiles.saveContent(configurationFileName, configContent).let { Either.Right(Success) }
        )
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        throw UnsupportedOperationException()
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
       return false
    }

    override fun hasData(key: String?): Boolean {
        return true
    }
}
