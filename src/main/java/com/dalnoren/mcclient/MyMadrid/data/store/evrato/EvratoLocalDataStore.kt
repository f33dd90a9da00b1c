/*
 * Serves evrato listings from the local cache by forwarding every call unchanged to the injected
 * EvratoLocalSource. It covers both the EvratoDataStore read by squad and the LocalDataStore cache
 * operations, which are keyed by a nullable string.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EvratoLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * Evrato local data store
 *
 * @property source - to access local evrato local cache
 */
class EvratoLocalDataStore @Inject constructor(private val source: EvratoLocalSource) : LocalDataStore<String, EvratoListingsEntity>(), EvratoDataStore{

    /**
     * Reads by squad rather than by string key, and no conversion between the two happens in this
     * class.
     */
    override fun getListings(squad: Squad): Flow<Either<Failure, EvratoListingsEntity>> {
        return source.getListings(squad)
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return source.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return source.hasData(key)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return source.isExpired(key, expireAfter)
    }

    /**
     * Bulk writes map to saveListings, and the key, the clearBefore flag and the items pass
     * through untouched, so clearing behaviour is up to the source.
     */
    override fun save(key: String?, clearBefore: Boolean, items: List<EvratoListingsEntity>): Flow<Either<Failure, Success>> {
        return source.saveListings(key, clearBefore, items)
    }
}
