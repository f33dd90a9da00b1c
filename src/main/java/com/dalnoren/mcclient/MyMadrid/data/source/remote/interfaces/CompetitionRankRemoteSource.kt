package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface CompetitionRankRemoteSource {
    /**
     * Takes one competition, season and sport; the entity comes in Right.
     */
    fun getCompetitionRank(competitionId: String, season: String, sport: String):
        Flow<Either<Failure, CompetitionRankEntity>>
}
