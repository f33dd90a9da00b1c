/*
 * Turns three kinds of match query into Flows of MatchEntity lists. Each query calls one of two
 * services and maps the result with the mapper paired to that service. Every method builds a cold
 * Flow that emits a single Either, drops raw matches that the mapper turns into null, and runs the
 * request and the mapping on the IO dispatcher. Only getMatches reports response info to
 * RequestManager, so the other two methods never touch it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchAemApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchNarmApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.MatchRemoteSource
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSideString
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import java.net.URLEncoder

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MatchRemoteSourceImpl @Inject constructor(
    private val narmService: MatchNarmService,
    private val aemService: MatchAemService,
    private val narmMapper: MatchNarmApiEntityMapper,
    private val aemMapper: MatchAemApiEntityMapper,
    private val requestManager: RequestManager,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : MatchRemoteSource {

    override fun getAllMatches(
        startDate: String,
        endDate: String,
        lang: String,
        squadsIds: List<String>
    ): Flow<Either<Failure, List<MatchEntity>>> {
        // With ids ["1","2"], the JSON {"optaId":{"_logOp":"OR","_expressions":["1","2"]}} is
        // URL-encoded as UTF-8 and appended after %3B (an already-encoded semicolon) as
        // filterSquad. An empty list yields an empty string, so no squad filter is sent.
        val squadFilter = if (squadsIds.isNotEmpty())
            "%3BfilterSquad=${
            URLEncoder.encode(
                """{"optaId":{"_logOp":"OR","_expressions":[${squadsIds.joinToString(
                    ","
                ) { """"$it"""" }}]}}""", "UTF-8"
            )
        }" else ""
        return flow {
            // A null data, matchList or items level yields an empty list rather than a Failure.
            emit(aemService.getAllMatches(squadFilter, startDate, endDate, lang).map { it.data?.matchList?.items.orEmpty().mapNotNull { match -> aemMapper.mapFrom(match) } })
        }
            .flowOn(ioDispatcher)
    }

    override fun getMatches(
        page: Int?,
        size: Int?,
        squadOptaId: String,
        fromDateTime: String?,
        toDateTime: String?,
        target: SportMatchSide,
        sport: Sport,
        emulated: Boolean
    ): Flow<Either<Failure, List<MatchEntity>>> {
        // The nullable paging and date arguments go to the service unchanged, while target and
        // sport are first converted to their string forms.
        return flow {
            emit(
                narmService.getMatches(
                    page,
                    size,
                    squadOptaId,
                    fromDateTime,
                    toDateTime,
                    target.toSportMatchSideString(),
                    sport.toSportString(),
                    emulated
                ).map { response ->
                    // The response time feeds RequestManager's retry delay.
                    requestManager.addResponseTime(response.info)
                    // Here the match list sits under body, unlike in the AEM responses. Null data
                    // gives an empty list.
                    response.body.data.orEmpty().mapNotNull { match -> narmMapper.mapFrom(match) }
                }
            )
        }
            .flowOn(ioDispatcher)
    }

    /**
     * Season and date-range lookups use the AEM service and mapper, while live match queries use
     * the NARM ones.
     */
    override fun getMatchesBySeason(
        lang: String,
        sport: Sport,
        squadOptaId: String,
        season: Season
    ): Flow<Either<Failure, List<MatchEntity>>> {
        return flow {
            // The season is passed as the string returned by encodeString with "-" as its
            // argument. The items are unwrapped the same way as in getAllMatches.
            emit(
                aemService.getMatchesBySeason(
                    lang,
                    sport.toSportString(),
                    squadOptaId,
                    season.encodeString("-")
                ).map { it.data?.matchList?.items.orEmpty().mapNotNull { match -> aemMapper.mapFrom(match) } }
            )
        }
            .flowOn(ioDispatcher)
    }
}
