/*
 * Fetches competitions for a year by implementing the generic UseCase base, with
 * GetCompetitionsUseCaseParams as input and a list of Competition as output.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.competition

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCompetitionsUseCase @Inject constructor(
    private val repository: CompetitionRepository
) : UseCase<GetCompetitionsUseCaseParams, List<Competition>>() {
    /**
     * Unpacks the params into getCompetitionsByYear as language, year, then squad ids, passing the
     * request along and returning the repository's flow as is.
     */
    override operator fun invoke(
        dataRequest: DataRequest,
        params: GetCompetitionsUseCaseParams
    ): Flow<DataResponse<List<Competition>>> =
        repository.getCompetitionsByYear(
            dataRequest,
            params.lang,
            params.year,
            params.squadsIds
        )
}
