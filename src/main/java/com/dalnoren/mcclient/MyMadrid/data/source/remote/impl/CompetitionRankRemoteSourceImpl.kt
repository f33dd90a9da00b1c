/*
 * Supplies a competition's rank as a flow by passing this instance with the competition id, season
 * and sport to CompetitionRankFlow, which runs on the IO dispatcher. The service and mapper fields
 * are not private, so code holding this instance can reach them.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import androidx.compose.runtime.internal.StabilityInferred

import app.remote.flow.CompetitionRankFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionRankApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRankRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
class CompetitionRankRemoteSourceImpl @Inject constructor(
        internal val service: CompetitionRankService,
        val mapper: CompetitionRankApiEntityMapper,
        @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : CompetitionRankRemoteSource {
    /**
     * Because generics are erased, this unchecked cast does not verify the element type here, so a
     * mismatch would only show when a collector uses an element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCompetitionRank(
        competitionId: String,
        season: String,
        sport: String
    ): Flow<Either<Failure, CompetitionRankEntity>> =
        CompetitionRankFlow(this, competitionId, season, sport).flowOn(ioDispatcher) as Flow<Either<Failure, CompetitionRankEntity>>
}
