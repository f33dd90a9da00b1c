/*
 * Serves cached competitions from a local source, passing reads, saves, clearing, presence checks
 * and expiry checks to it unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class CompetitionLocalDataStore @Inject constructor(val competitionLocalSource: CompetitionLocalSource) :
    LocalDataStore<String, CompetitionEntity>(), CompetitionDataStore {

    /**
     * The language, year and squad ids are accepted only to match the shared contract, so a list
     * saved under one key comes back for that key whatever filters are passed.
     */
    override fun getCompetitionsByYear(
        key: String,
        lang: String,
        year: Int,
        squadsIds: List<String>
    ): Flow<Either<Failure, List<CompetitionEntity>>> {
        // Cached competitions are looked up by key only
        return competitionLocalSource.getCompetitions(key)
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return competitionLocalSource.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return competitionLocalSource.hasData(key)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return competitionLocalSource.isExpired(key, expireAfter)
    }

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<CompetitionEntity>
    ): Flow<Either<Failure, Success>> {
        // Unlike the guest account store, this passes the whole list, the key and clearBefore to
        // the source, so an empty list is handed on rather than rejected.
        return competitionLocalSource.saveCompetitions(key, clearBefore, items)
    }
}
