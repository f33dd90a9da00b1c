/*
 * Fetches the matches in a date range by unpacking a GetAllMatchesUseCaseParam into one repository
 * call and returning the resulting flow unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllMatchesUseCase @Inject constructor(
    private val repository: MatchRepository
) : UseCase<GetAllMatchesUseCaseParam, List<Match>>() {
    /**
     * Unlike the live-match case, the DataRequest is forwarded here, placed ahead of the dates,
     * language and squad ids in the repository's parameter order.
     */
    override operator fun invoke(
        dataRequest: DataRequest,
        params: GetAllMatchesUseCaseParam
    ): Flow<DataResponse<List<Match>>> = repository.getAllMatches(
        dataRequest,
        params.startDate,
        params.endDate,
        params.lang,
        params.squadsIds
    )
}
