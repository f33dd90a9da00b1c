/*
 * Fetches a single match by id, passing the DataRequest, the match id and the language to the
 * repository and returning its flow.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchUseCase @Inject constructor(
    private val repository: MatchRepository
) : UseCase<GetMatchUseCaseParams, Match>() {
    /**
     * The flow carries one Match rather than a list, and its emissions are exactly those the
     * repository produces.
     */
    override operator fun invoke(
        dataRequest: DataRequest,
        params: GetMatchUseCaseParams
    ): Flow<DataResponse<Match>> = repository.getMatchById(dataRequest, params.matchId, params.lang)
}
