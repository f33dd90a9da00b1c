/*
 * Declares how a competition ranking is fetched: as a flow that yields either a failure or the
 * rank entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface CompetitionRankDataStore :  DataStore {

    /**
     * The key is nullable; the local store passes it to its source, while the remote store ignores
     * it.
     */
    fun getCompetitionRank(key: String?, competitionId:String, season:String, sport:String): Flow<Either<Failure, CompetitionRankEntity>>

}
