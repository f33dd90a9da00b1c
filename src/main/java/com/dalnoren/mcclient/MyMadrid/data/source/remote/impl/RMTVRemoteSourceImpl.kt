/*
 * Requests an RMTV schedule for a language over a number of days and maps the whole response into
 * a list of RMTVScheduleEntity on the IO dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.RMTVRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RMTVRemoteSourceImpl @Inject constructor(
    private val service: RMTVService,
    internal val mapper : RMTVScheduleApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : RMTVRemoteSource {

    override fun getSchedule(language : String, days : Int): Flow<Either<Failure, List<RMTVScheduleEntity>>> {
        return flow {
            // The mapper takes the entire response plus the language, so the language both selects
            // the request and feeds the mapping, while days goes only to the service.
            emit(service.getSchedule(language, days).map { mapper.map(it, language) })
        }
            .flowOn(ioDispatcher)
    }

}
