/*
 * Defines the schedule lookup shared by the local and remote RMTV stores; each implementation
 * reads only some of key, language and days.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface RMTVDataStore : DataStore {

    fun getSchedule(key: String, language: String, days: Int): Flow<Either<Failure, List<RMTVScheduleEntity>>>

}
