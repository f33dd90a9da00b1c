/*
 * Fetches the site list configuration from the configuration service and converts the API result
 * into a data-layer entity, exposed as a flow whose work runs on the injected IO dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.SiteListConfigurationApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.SiteListConfigurationRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SiteListConfigurationRemoteSourceImpl @Inject constructor (
    private val service: ConfigurationService,
    val mapper: SiteListConfigurationApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : SiteListConfigurationRemoteSource {
    override fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>>  {
        // Cold flow: each collection makes its own service call and emits exactly one Either, then
        // completes.
        return flow {
            // map gives only the Right value to the mapper, so a Failure keeps its place on the
            // left.
            emit(service.getSiteListConfiguration().map { mapper.mapFrom(it) })
        }
            .flowOn(ioDispatcher)
    }
}
