package app.async

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchUseCaseParams
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Loads one match through the view model and hands every version of it, synced with the live
 * match data, to onGetMatch (null when the response has no match).
 */
class MatchByIdLoader(
    private val parent: MatchesFlow,
    private val needRefresh: Boolean,
    private val matchId: String,
    private val appViewModel: AppViewModel<*, *, *, *>,
    private val dataStateKey: ViewModelDataStateKey,
    private val onDataStatesChange: suspend (ViewModelDataStates) -> Unit,
    private val onGetMatch: (MatchUI?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = parent.getMatchUseCase(
            if (needRefresh) DataRequest.fresh() else DataRequest.default(),
            GetMatchUseCaseParams(matchId)
        )
        appViewModel.executeUseCase(needRefresh, dataStateKey, onDataStatesChange, flow) {
            MatchesFlow.GetMatchByIdFlow(it, parent)
        }.map { onGetMatch(it) }.collect()
    }
}
