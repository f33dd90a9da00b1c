/*
 * Serves the RMTV schedule for a language and day count through retrieveData, caching it under a
 * key built from today's date and both parameters. The request saves the remote schedule list
 * locally after clearing that key's entry, and each entity is mapped to the domain model.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.RMTVScheduleEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.rmtv.RMTVLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVSchedule
import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

class RMTVDataRepository @Inject constructor(
    internal val dataStoreFactory: RMTVDataStoreFactory,
    val scheduleMapper: RMTVScheduleEntityMapper
) : DataRepository(), RMTVRepository {

    override fun getSchedule(dataRequest: DataRequest, language: String, days: Int): Flow<DataResponse<List<RMTVSchedule>>> {
        val date = LocalDate.now()
        // The key holds day and month but no year and no zero padding: on 5 March with language
        // "es" and 7 days it is "5_3_es_7", the same key a year later. The date is read once when
        // getSchedule is called, so a flow kept past midnight still uses the earlier day's key.
        val key = "${date.dayOfMonth}_${date.monthNumber}_${language}_${days}"
        val request = Request.Builder<String>().fromDataRequest(dataRequest).key(key).saveAfterGet(true).clearBeforeSave(true).build()
        // hasData runs when getSchedule is called. Saving clears this key's entry first.
        return retrieveData(
            request,
            dataStoreFactory.retrieveDataStore(request),
            (dataStoreFactory.retrieveLocalDataStore() as RMTVLocalDataStore).hasData(request.key),
            { (dataStoreFactory.retrieveLocalDataStore() as RMTVLocalDataStore).getSchedule(key, language, days) },
            { dataStoreFactory.retrieveRemoteDataStore().getSchedule(key, language, days) },
            { req, schedules -> (dataStoreFactory.retrieveLocalDataStore() as RMTVLocalDataStore).save(key, req.clearBeforeSave, schedules) },
            { entities -> entities.map { scheduleMapper.mapFrom(it) } }
        )
    }
}
