/*
 * Returns a copy of the rank state whose data states mark the simple key as loading under the
 * compound key. RankViewModel.setDataState builds the new data states.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

internal class LoadingStateUpdater(
    private val viewModel: RankViewModel,
    private val compoundKey: ViewModelDataStateKey.Compound,
    private val simpleKey: ViewModelDataStateKey.Simple,
) {
    suspend operator fun invoke(state: RankViewModelState): RankViewModelState {
        return state.copy(
            dataStates = viewModel.setDataState(
                key = compoundKey,
                dataState = ViewModelDataState.Single(simpleKey, LoadState.Loading(false)),
            ),
        )
    }
}
