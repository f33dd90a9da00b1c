/*
 * Retrofit endpoints that fetch matches from GraphQL query paths, either over a date range with an
 * optional squad filter or for one season of a sport and squad. Both return Either a Failure or
 * the same matches response.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem.MatchesApiEntityResponse
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import retrofit2.http.GET
import retrofit2.http.Path

interface MatchAemService {
    /**
     * filterSquad goes in unencoded, so it must be pre-encoded or empty, while Retrofit encodes
     * the other three values.
     */
    @GET("graphql/execute.json/realmadridmastersite/diary%3BfromDate={startDate}%3BtoDate={endDate}%3Balang={lang}{filterSquad}")
    suspend fun getAllMatches(@Path("filterSquad", encoded = true) filterSquad: String,
                              @Path("startDate") startDate: String,
                              @Path("endDate") endDate: String,
                              @Path("lang") lang: String): Either<out Failure, MatchesApiEntityResponse>

    @GET("graphql/execute.json/realmadridmastersite/matchesBySeason;apath=/content/dam/portals/realmadrid-com/{lang}/sports/{sport}/{squadOptaId}/seasons/{season}")
    suspend fun getMatchesBySeason(@Path("lang") lang: String,
                                   @Path("sport") sport: String,
                                   @Path("squadOptaId") squadOptaId: String,
                                   @Path("season") season: String): Either<out Failure, MatchesApiEntityResponse>
}
