/*
 * Fetches live matches by spreading a GetLiveMatchesUseCaseParams into the repository's live-match
 * call and returning that flow unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLiveMatchesUseCase @Inject constructor(
    private val repository: MatchRepository
) : UseCase<GetLiveMatchesUseCaseParams, List<Match>>() {
    /**
     * The DataRequest is not forwarded; the other fields go across in the repository's parameter
     * order, with target placed before sport.
     */
    override operator fun invoke(
        dataRequest: DataRequest,
        params: GetLiveMatchesUseCaseParams
    ): Flow<DataResponse<List<Match>>> = repository.getLiveMatches(
        params.matchId,
        params.squadOptaId,
        params.fromDateTime,
        params.toDateTime,
        params.target,
        params.sport,
        params.emulated
    )
}
