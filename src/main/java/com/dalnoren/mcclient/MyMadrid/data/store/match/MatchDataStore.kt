/*
 * Declares the match queries that both match stores answer, each returning a flow of either a
 * Failure or the result. Each list query takes a key first, and the local store reads its cache by
 * that key alone, ignoring the other arguments.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface MatchDataStore : DataStore {
    fun getAllMatches(
        key: String,
        startDate: String,
        endDate: String,
        lang: String,
        squadsIds: List<String>
    ): Flow<Either<Failure, List<MatchEntity>>>
    /**
     * page, size and both date bounds are nullable, so an implementation can receive null for any
     * of them.
     */
    fun getMatches(
        key: String,
        page: Int?,
        size: Int?,
        squadOptaId: String,
        fromDateTime: String?,
        toDateTime: String?,
        target: SportMatchSide,
        sport: Sport,
        emulated: Boolean
    ): Flow<Either<Failure, List<MatchEntity>>>

    fun getMatchesBySeason(
        key: String,
        lang: String,
        sport: Sport,
        squadOptaId: String,
        season: Season
    ): Flow<Either<Failure, List<MatchEntity>>>

    /**
     * The result type is nullable, so a missing match can arrive as a successful null rather than
     * as a Failure.
     */
    fun getMatchById(id: String): Flow<Either<Failure, MatchEntity?>>

}
