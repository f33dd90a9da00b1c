/*
 * Contract for listing the competitions of a given year in a Language, also taking a list of squad
 * ids, wrapped in a DataResponse flow steered by the DataRequest.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.Flow

interface CompetitionRepository {
    fun getCompetitionsByYear(dataRequest: DataRequest, language: Language, year: Int, squadsIds: List<String>): Flow<DataResponse<List<Competition>>>
}
