/*
 * Builds the match list for one season by handing the caller's request and the parameter object to
 * the match repository. Nothing is cached, filtered or mapped here.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.match

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.UseCase
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMatchesBySeasonUseCase @Inject constructor(
    private val repository: MatchRepository
) : UseCase<GetMatchesBySeasonUseCaseParams, List<Match>>() {
    override operator fun invoke(
        dataRequest: DataRequest, params: GetMatchesBySeasonUseCaseParams
    ): Flow<DataResponse<List<Match>>> {
        // The params are unpacked positionally in the order lang, sport, squadOptaId, season. If
        // the repository signature is reordered, this call must follow. The returned flow is the
        // repository's own flow, with no operators added.
        return repository.getMatchesBySeason(
            dataRequest,
            params.lang,
            params.sport,
            params.squadOptaId,
            params.season
        )
    }
}
