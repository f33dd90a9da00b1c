/*
 * Reads the site list configuration from the app file store and turns it into the domain entity
 * with the injected mapper. The lookup runs inside a cold flow, once on each collection. There is
 * no save path: the source is read-only, reports its data as always present and never expired, and
 * rejects clear with an exception.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.SiteListConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.SiteListConfigurationLocalEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.SiteListConfigurationLocalSource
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
class SiteListConfigurationLocalSourceImpl @Inject constructor(
    val files: Files.App,
    val mapper: SiteListConfigurationLocalEntityMapper
): SiteListConfigurationLocalSource {

    override fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>> = flow {
        // The file name is fixed and includes its extension, unlike the remote configuration file
        // name.
        val configContent: SiteListConfigurationLocalEntity? =
            files.getContent<SiteListConfigurationLocalEntity?>("site_list_config.json")

        // Success is emitted even when the lookup yields null: an absent file gives an empty
        // site list.
        emit(
            Either.Right(
                configContent?.let { mapper.mapFrom(it) } ?: SiteListConfigurationEntity()
            )
        )
    }

    /**
     * Any caller that clears sources generically must skip this one, because the call throws
     * instead of returning a flow.
     */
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
