/*
 * Retrofit endpoint that fetches a page of matches for one squad, target and sport, optionally
 * bounded by date-times, wrapped in a RemoteResponse.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.MatchesApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.RemoteResponse
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MatchNarmService {
    /**
     * A null page, size or date bound is left out of the query. emulated is sent as true or false,
     * together with a fixed B2B-Authorization header.
     */
    @Headers("B2B-Authorization: true")
    @GET("api/v1/matches")
    suspend fun getMatches(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("squadOptaId") squadOptaId: String,
        @Query("fromDateTime") fromDateTime: String?,
        @Query("toDateTime") toDateTime: String?,
        @Query("target") target: String,
        @Query("sport") sport: String,
        @Query("emulated") emulated: Boolean
    ): Either<out Failure, RemoteResponse<MatchesApiEntityResponse>>
}
