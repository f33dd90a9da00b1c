package app.async

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchesBySeasonUseCaseParams
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Loads the matches of every squad in every season (one use case call per pair) through the view
 * model, and hands them, sorted by sortComparator and synced with the live match data, to
 * onGetMatches.
 */
class MatchesBySquadsLoader(
    private val appViewModel: AppViewModel<*, *, *, *>,
    private val needRefresh: Boolean,
    private val squads: Set<Squad>,
    private val seasons: Set<Season>,
    private val dataStateKey: ViewModelDataStateKey,
    private val onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
    private val parent: MatchesFlow,
    private val sortComparator: Comparator<MatchUI>,
    private val onGetMatches: (List<MatchUI>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flows = squads.flatMap { squad ->
            seasons.map { season ->
                parent.getMatchesBySeasonUseCase(
                    if (needRefresh) DataRequest.fresh() else DataRequest.default(),
                    GetMatchesBySeasonUseCaseParams(
                        sport = squad.toSport(),
                        squadOptaId = squad.id,
                        season = season
                    )
                )
            }
        }.toSet()
        appViewModel.executeUseCase(needRefresh, dataStateKey, onDataStatesChange, flows) {
            MatchesFlow.GetMatchesUiFlow(MatchesFlow.GetMatchesSortedFlow(it, sortComparator, parent), parent)
        }.map { onGetMatches(it) }.collect()
    }
}
