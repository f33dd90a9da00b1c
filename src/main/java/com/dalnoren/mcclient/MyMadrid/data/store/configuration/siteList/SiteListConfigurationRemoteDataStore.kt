/*
 * Remote counterpart to the site list local store: getConfiguration goes straight to the injected
 * remote source, and everything else comes from RemoteDataStore. It adds no caching, retry or
 * mapping of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.SiteListConfigurationRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SiteListConfigurationRemoteDataStore @Inject constructor(private val source: SiteListConfigurationRemoteSource) :
    RemoteDataStore(), SiteListConfigurationDataStore {
    override fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>> =
        source.getConfiguration()
}
