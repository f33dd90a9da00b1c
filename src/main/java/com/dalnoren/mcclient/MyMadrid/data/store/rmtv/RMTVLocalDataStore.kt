/*
 * Exposes the cached RMTV schedule held by the injected local source, forwarding getSchedule and
 * every LocalDataStore operation to it. Unlike the preference store, save is supported and maps to
 * saveSchedule with key, clearBefore and items unchanged, so the source decides whether old
 * entries are removed first.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.RMTVLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class RMTVLocalDataStore @Inject constructor(source: RMTVLocalSource) :
    LocalDataStore<String, RMTVScheduleEntity>(), RMTVDataStore {

    private val rmtvLocalSource: RMTVLocalSource = source

    /**
     * Only key reaches the local source; language and days are ignored, so the entry cached under
     * a key is returned for any language or day count.
     */
    override fun getSchedule(key: String, language: String, days: Int): Flow<Either<Failure, List<RMTVScheduleEntity>>> {
        return rmtvLocalSource.getSchedule(key)
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return rmtvLocalSource.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return rmtvLocalSource.hasData(key)
    }

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<RMTVScheduleEntity>
    ): Flow<Either<Failure, Success>> {
        return rmtvLocalSource.saveSchedule(key, clearBefore, items)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return rmtvLocalSource.isExpired(key, expireAfter)
    }
}
