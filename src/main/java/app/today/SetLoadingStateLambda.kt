/*
 * Builds a state updater that marks the matches data as loading: it gets data states from the view
 * model with a Single Loading entry under matchesKey, then returns a copy of the given state
 * carrying them.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.matchesKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

class SetLoadingStateLambda(
    private val viewModel: TodayViewModel,
    private val showLoading: Boolean,
) : suspend (TodayViewModelState) -> TodayViewModelState {
    override suspend fun invoke(state: TodayViewModelState): TodayViewModelState {
        val newDataStates = viewModel.setDataState(
            key = matchesKey,
            dataState = ViewModelDataState.Single(
                key = matchesKey,
                state = LoadState.Loading(showLoading)
            )
        )
        return state.copy(dataStates = newDataStates)
    }
}
