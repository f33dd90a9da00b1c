/*
 * Serves the site list configuration as a flow, preferring the remote store and falling back to
 * the local store. Each remote result is folded: a success becomes a Data response marked as a
 * remote refresh, and a failure triggers one read of the local store marked as having no remote
 * available. The resulting entity responses then pass through a mapping step that converts only
 * Data payloads into the domain model, leaving Loading, NoNewData and Error responses untouched.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.mapper.SiteListConfigurationEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList.SiteListConfigurationRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.domain.repository.SiteListConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SiteListConfiguration
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class SiteListConfigurationDataRepository @Inject constructor(
    private val factory: SiteListConfigurationDataStoreFactory,
    private val mapper: SiteListConfigurationEntityMapper
): DataRepository(), SiteListConfigurationRepository {

    /**
     * Because transformLatest is used, a new remote result cancels any fallback still being
     * emitted for the previous one, so a slow local read cannot overwrite a newer remote value.
     */
    override fun getConfiguration(): Flow<DataResponse<SiteListConfiguration>> {
        return (factory.retrieveRemoteDataStore() as SiteListConfigurationRemoteDataStore).getConfiguration()
            .transformLatest { result ->
                // On remote failure fall back to the locally stored configuration
                emitAll(result.asyncFold({ flowOf(getLocalConfiguration()) }, { flowOf(DataResponse.Data(it, DataResponseOrigin.Remote(DataResponseRemoteOriginReason.REFRESH))) }))

            }.map { result ->
                when (result) {
                    is DataResponse.Loading -> result
                    is DataResponse.NoNewData -> result
                    is DataResponse.Data -> DataResponse.Data(mapper.mapFrom(result.requireData()!!), origin = result.origin)
                    is DataResponse.Error -> result
                }
            }

    }

    /**
     * Reads only the first value the local store emits and tags it with the Local origin: a
     * failure becomes an Error and a success becomes Data, both marked NO_REMOTE_AVAILABLE.
     */
    private suspend fun getLocalConfiguration(): DataResponse<SiteListConfigurationEntity> {
        val origin = DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_REMOTE_AVAILABLE)
        return (factory.retrieveLocalDataStore() as SiteListConfigurationLocalDataStore).getConfiguration()
            .first()
            .fold({ DataResponse.Error(it, origin) }, { DataResponse.Data(it, origin) })
    }

}
