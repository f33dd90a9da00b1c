/*
 * Retrofit endpoint that fetches a competition's rank for one season and sport, as Either a
 * Failure or the rank response.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank.CompetitionRankApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CompetitionRankService {
    /**
     * A fixed B2B-Authorization header is sent on every call, and all three arguments become query
     * parameters.
     */
    @Headers("B2B-Authorization: true")
    @GET("api/v1/competitions-rank")
    suspend fun getCompetitionsRank(
        @Query("competitionId") competitionId: String,
        @Query("season") season: String,
        @Query("sport") sport: String
    ): Either<out Failure, CompetitionRankApiEntityResponse>
}
