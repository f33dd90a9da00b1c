/*
 * Retrofit endpoint that fetches the TV schedule for a language and a number of days, parsed as a
 * map from string keys to lists of schedule entries.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Query

interface RMTVService {
    @GET("content/sling/app-servlets/realmadrid/tv-schedule.json")
    suspend fun getSchedule(@Query("lang") language: String,
                            @Query("days") days: Int
    ):  Either<out Failure, HashMap<String, MutableList<RMTVScheduleApiEntityResponse>>>
}
