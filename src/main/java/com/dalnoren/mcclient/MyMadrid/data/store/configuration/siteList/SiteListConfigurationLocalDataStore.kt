/*
 * Store for the site list configuration backed by an injected local source, which handles reads,
 * clears, presence checks and expiry checks. Unlike the remote configuration's local store, it
 * offers no way to write entities through this class.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.SiteListConfigurationLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import javax.inject.Inject

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

class SiteListConfigurationLocalDataStore @Inject constructor(private val source: SiteListConfigurationLocalSource) :
    LocalDataStore<String, SiteListConfigurationEntity>(), SiteListConfigurationDataStore {
    override fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>> =
        source.getConfiguration()


    // Saving the site list locally is not supported.
    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<SiteListConfigurationEntity>
    ): Flow<Either<Failure, Success>> = throw UnsupportedOperationException()

    override fun clear(key: String?): Flow<Either<Failure, Success>> =
        source.clear(key)

    override fun hasData(key: String?): Boolean = source.hasData(key)

    /**
     * The source judges staleness against expireAfter; this class keeps no timestamps itself.
     */
    override fun isExpired(key: String?, expireAfter: Duration): Boolean =
        source.isExpired(key, expireAfter)
}
