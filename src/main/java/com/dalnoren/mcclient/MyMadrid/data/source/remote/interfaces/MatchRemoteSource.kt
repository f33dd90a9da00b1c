/*
 * Remote contract for match lists, queried by paging and date window, by date range across squads,
 * or by season.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

/**
 * Three match queries, each giving a list of matches.
 */
interface MatchRemoteSource {
    /**
     * Page, size and both date bounds are nullable, so callers may omit paging or either end of
     * the window; target, sport and emulated are required.
     */
    fun getMatches(
        page: Int?,
        size: Int?,
        squadOptaId: String,
        fromDateTime: String?,
        toDateTime: String?,
        target: SportMatchSide,
        sport: Sport,
        emulated: Boolean,
    ): Flow<Either<Failure, List<MatchEntity>>>

    /**
     * Takes a list of squad ids rather than one Opta id, and both dates are required.
     */
    fun getAllMatches(
        startDate: String,
        endDate: String,
        lang: String,
        squadsIds: List<String>,
    ): Flow<Either<Failure, List<MatchEntity>>>

    fun getMatchesBySeason(
        lang: String,
        sport: Sport,
        squadOptaId: String,
        season: Season,
    ): Flow<Either<Failure, List<MatchEntity>>>
}
