/*
 * Reads and writes cached matches through MatchLocalSource. All three list queries ignore every
 * argument except the key and return localSource.getMatches(key), so one stored list answers
 * whichever query is asked under that key. save forwards the clear-before flag to saveMatches, and
 * clear, hasData and isExpired forward unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.MatchLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class MatchLocalDataStore @Inject constructor(val localSource: MatchLocalSource) : LocalDataStore<String, MatchEntity>(),
    MatchDataStore {

    /**
     * Paging, squad, date range, side, sport and the emulated flag are unused. For example, page 1
     * and page 2 under the same key return the same list.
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
    ): Flow<Either<Failure, List<MatchEntity>>> {
        return localSource.getMatches(key)
    }

    override fun getAllMatches(
        key: String,
        startDate: String,
        endDate: String,
        lang: String,
        squadsIds: List<String>
    ): Flow<Either<Failure, List<MatchEntity>>> {
        return localSource.getMatches(key)
    }


    /**
     * Season, sport and language are unused too, so each season needs its own key to get its own
     * cached list.
     */
    override fun getMatchesBySeason(
        key: String,
        lang: String,
        sport: Sport,
        squadOptaId: String,
        season: Season
    ): Flow<Either<Failure, List<MatchEntity>>> {
        return localSource.getMatches(key)
    }

    /**
     * This lookup uses the match id, not a cache key.
     */
    override fun getMatchById(id: String): Flow<Either<Failure, MatchEntity?>> {
        return localSource.getMatchById(id)
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return localSource.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return localSource.hasData(key)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return localSource.isExpired(key,expireAfter)
    }

    /**
     * The key is nullable here but non-null in the list reads, and how a null key is stored is
     * left to saveMatches.
     */
    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<MatchEntity>
    ): Flow<Either<Failure, Success>> {
        return localSource.saveMatches(key,clearBefore,items)
    }

}
