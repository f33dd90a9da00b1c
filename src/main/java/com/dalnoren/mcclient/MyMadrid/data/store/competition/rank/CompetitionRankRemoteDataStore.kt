/*
 * Fetches competition rankings from the network side by passing competition id, season and sport
 * to the injected CompetitionRankRemoteSource. The resulting flow is returned unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRankRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CompetitionRankRemoteDataStore @Inject constructor(private val remoteSource: CompetitionRankRemoteSource) : RemoteDataStore(), CompetitionRankDataStore {

    /**
     * The key is dropped here, since the remote source takes no key.
     */
    override fun getCompetitionRank(key: String?, competitionId:String, season:String, sport:String): Flow<Either<Failure, CompetitionRankEntity>> {
        return remoteSource.getCompetitionRank(competitionId,season,sport)
    }
}
