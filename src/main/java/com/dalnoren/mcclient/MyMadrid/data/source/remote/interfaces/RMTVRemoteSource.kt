/*
 * Remote contract for the schedule in a language over a number of days, as a flow of Either with a
 * Failure or the entries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface RMTVRemoteSource {
    fun getSchedule(language: String, days: Int) : Flow<Either<Failure, List<RMTVScheduleEntity>>>
}
