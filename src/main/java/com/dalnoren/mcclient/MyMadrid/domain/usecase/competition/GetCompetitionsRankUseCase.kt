/*
 * Fetches a competition ranking for one competition, season and sport from the injected repository
 * and returns its flow of data responses unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.competition

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCompetitionsRankUseCase @Inject constructor(
    private val repository: CompetitionRankRepository
) {
    /**
     * A default parameter placed before required ones can only be skipped with named arguments,
     * e.g. invoke(competitionId = id, season = s, sport = sp), which then uses
     * firstAvailable(true).
     */
    operator fun invoke(
        dataRequest: DataRequest = DataRequest.firstAvailable(true),
        competitionId: String,
        season: String,
        sport: String
    ): Flow<DataResponse<CompetitionRank>> =
        repository.getCompetitionsRank(dataRequest, competitionId, season, sport)
}
