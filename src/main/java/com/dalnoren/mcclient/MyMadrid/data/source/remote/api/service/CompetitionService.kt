/*
 * Retrofit endpoint that fetches competitions for one season year and language, with an optional
 * filter appended to the query path.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.CompetitionsApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Path

interface CompetitionService {
    /**
     * %3B encodes a semicolon, and filterSquad goes in verbatim, so it must already be encoded or
     * be empty for no filter.
     */
    @GET("graphql/execute.json/realmadridmastersite/competitionsBySeason%3Balang={lang}%3Bseason={year}{filterSquad}")
    suspend fun getCompetitionsByYear(@Path("lang") lang: String,
                                      @Path("year") year: Int,
                                      @Path("filterSquad", encoded = true) filterSquad: String):  Either<out Failure, CompetitionsApiEntityResponse>
}
