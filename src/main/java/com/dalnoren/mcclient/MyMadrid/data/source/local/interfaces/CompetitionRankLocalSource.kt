/*
 * Declares keyed local storage for competition ranks. A read picks one rank by key, competition,
 * season and sport. A save writes a whole list under one key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface CompetitionRankLocalSource: LocalSource {
    /**
     * The rank stored under key for this competition, season and sport.
     */
    fun getCompetitionRank(key: String?, competitionId: String, season: String, sport: String): Flow<Either<Failure, CompetitionRankEntity>>
    /**
     * This takes a list while getCompetitionRank returns a single entity, so it is up to the
     * implementation which stored entry a later read finds.
     */
    fun saveCompetitionRank(key: String?, clearBefore: Boolean, competition: List<CompetitionRankEntity>): Flow<Either<Failure, Success>>
}
