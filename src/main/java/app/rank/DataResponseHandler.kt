/*
 * Applies each rank response to the rank view model's state. On the first call while the shared
 * flag is false, it also reports the loaded rank and logs competition analytics. The caller holds
 * the flag as a Ref.BooleanRef, so handlers that share it run that one-time step once between
 * them.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class DataResponseHandler(
    private val viewModel: RankViewModel,
    private val handled: Ref.BooleanRef,
    private val onRankLoaded: ((CompetitionRankUI?) -> Unit)?,
) {
    suspend operator fun invoke(dataResponse: DataResponse<CompetitionRank>) {
        // The UI model is built from the same state snapshot that is copied, so matches, sport and
        // squad match the stored rank. A response without data sets rank to null.
        viewModel.viewModelState.update { currentState ->
            val rankUI = dataResponse.dataOrNull()?.let { rank ->
                viewModel.getCompetitionRankUI(
                    rank = rank,
                    matches = currentState.matches,
                    sportSelected = currentState.sportSelected,
                    favoriteSquad = currentState.squadSelected,
                )
            }

            currentState.copy(rank = rankUI)
        }

        // handled is set only after both callbacks return, so if either one throws, the next
        // response runs them again.
        if (!handled.element) {
            onRankLoaded?.invoke(viewModel.viewModelState.value.rank)
            viewModel.onLoadCompetitionAnalytics(
                competitionName = viewModel.viewModelState.value.competitionNameSelected,
                squad = viewModel.viewModelState.value.squadSelected,
            )
            handled.element = true
        }
    }
}
