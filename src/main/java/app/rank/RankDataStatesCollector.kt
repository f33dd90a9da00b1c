/*
 * Writes a whole set of data states into the rank view model state, either as a pure copy or
 * applied to the live state.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * Replaces dataStates outright rather than merging; every other field of the given state is kept.
 */
fun RankViewModel.setDataStates(
    rankViewModelState: RankViewModelState,
    dataStates: ViewModelDataStates
): RankViewModelState {
    return rankViewModelState.copy(
        dataStates = dataStates
    )
}

/**
 * Applies setDataStates to the current state through update.
 */
fun RankViewModel.collectDataStates(
    dataStates: ViewModelDataStates
) {
    viewModelState.update { setDataStates(it, dataStates) }
}
