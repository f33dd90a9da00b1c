/*
 * Requests the RMTV schedule from the injected remote source.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RMTVRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RMTVRemoteDataStore @Inject constructor(source: RMTVRemoteSource) :
    RemoteDataStore(), RMTVDataStore {

    private val rmtvRemoteSource: RMTVRemoteSource = source

    /**
     * key is dropped and only language and days are sent, so two calls with different keys but the
     * same language and days issue the same request.
     */
    override fun getSchedule(key: String, language: String, days: Int): Flow<Either<Failure, List<RMTVScheduleEntity>>> {
        return rmtvRemoteSource.getSchedule(language, days)
    }
}
