/*
 * Contract for loading a CompetitionRank for one competition, season and sport, all passed as
 * strings, in a DataResponse flow steered by the DataRequest.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow

interface CompetitionRankRepository {
    fun getCompetitionsRank(dataRequest: DataRequest, competitionId: String, season: String, sport: String): Flow<DataResponse<CompetitionRank>>
}
