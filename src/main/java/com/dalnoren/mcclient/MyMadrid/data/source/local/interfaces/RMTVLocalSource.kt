/*
 * Declares keyed local storage for schedule lists. These are read by key and saved under a key
 * that may be null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface RMTVLocalSource: LocalSource {
    fun getSchedule(key: String): Flow<Either<Failure, List<RMTVScheduleEntity>>>
    /**
     * The whole schedule list is passed at once, and clearBefore is chosen per call.
     */
    fun saveSchedule(key: String?, clearBefore: Boolean, schedule: List<RMTVScheduleEntity>): Flow<Either<Failure, Success>>
}
