/*
 * Serves cached competition rankings by handing every read, save, clear, presence check and expiry
 * check to the injected CompetitionRankLocalSource. It fills two roles. As a String-keyed
 * LocalDataStore it provides the cache operations. As a CompetitionRankDataStore it answers the
 * same ranking query as the remote store, so either can stand behind the shared interface.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionRankLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class CompetitionRankLocalDataStore @Inject constructor(private val localSource: CompetitionRankLocalSource) : LocalDataStore<String, CompetitionRankEntity>(), CompetitionRankDataStore {

    /**
     * Unlike the remote store, this passes the key to the source along with competition, season
     * and sport.
     */
    override fun getCompetitionRank(key: String?, competitionId:String, season:String, sport:String): Flow<Either<Failure, CompetitionRankEntity>> {
        return localSource.getCompetitionRank(key, competitionId,season,sport)
    }

    /**
     * clearBefore is passed through as given; the source decides how it treats existing entries
     * for the key.
     */
    override fun save(key: String?, clearBefore: Boolean, items: List<CompetitionRankEntity>): Flow<Either<Failure, Success>> {
       return localSource.saveCompetitionRank(key,clearBefore, items)
    }

    override fun clear(key: String?)= localSource.clear(key)

    override fun hasData(key: String?) = localSource.hasData(key)

    override fun isExpired(key: String?, expireAfter: Duration) = localSource.isExpired(key, expireAfter)
}
