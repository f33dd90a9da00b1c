/*
 * Adapts a MatchRemoteSource to the MatchDataStore contract on top of RemoteDataStore. Each list
 * query forwards its filters to the source and does not use the key argument. getAllMatches and
 * getMatchesBySeason map every emitted Either so that a successful list is sorted ascending by
 * dateTime, while a Failure passes through unchanged. Lookup by id is not served by this store and
 * throws instead of returning a Flow.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.MatchRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * * Class implementing [MatchDataStore] interface.
 * * Any remote data source using an implementation of [MatchDataStore] interface relies on the functionalities provided by [RemoteDataStore].
 * @property source Remote data source of type [MatchRemoteSource].
 */
open class MatchRemoteDataStore @Inject constructor(
    private val source: MatchRemoteSource
) : RemoteDataStore(), MatchDataStore {

    /**
     * Unlike the two queries below, the source Flow is returned without sorting, so list order is
     * whatever the source emits; nullable page, size and date bounds are forwarded as given.
     */
    override fun getMatches(
        key: String,
        page: Int?,
        size: Int?,
        squadOptaId: String,
        fromDateTime: String?,
        toDateTime: String?,
        target: SportMatchSide,
        sport: Sport,
        emulated: Boolean
    ): Flow<Either<Failure, List<MatchEntity>>> =
        source.getMatches(page, size, squadOptaId, fromDateTime, toDateTime, target, sport, emulated)

    // Matches are returned sorted by date
    override fun getAllMatches(
        key: String,
        startDate: String,
        endDate: String,
        lang: String,
        squadsIds: List<String>,
    ): Flow<Either<Failure, List<MatchEntity>>> =
        source.getAllMatches(startDate, endDate, lang, squadsIds).map { responseList ->
            responseList.map { list -> list.sortedBy { it.dateTime } }
        }

    // Matches are returned sorted by date
    override fun getMatchesBySeason(
        key: String,
        lang: String,
        sport: Sport,
        squadOptaId: String,
        season: Season,
    ): Flow<Either<Failure, List<MatchEntity>>> =
        source.getMatchesBySeason(lang, sport, squadOptaId, season).map { responseList ->
            responseList.map { list -> list.sortedBy { it.dateTime } }
        }

    override fun getMatchById(id: String): Flow<Either<Failure, MatchEntity>> {
        // The error is thrown as soon as the function is called, not when a Flow is collected, so
        // callers get an exception rather than a Failure value.
        throw NotImplementedError("This method only work in local data store")
    }
}
