/*
 * Gives the same replacement of data states as setDataStates, under the names setData and
 * collectData.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * Returns a copy whose dataStates is the given set, with all other fields unchanged.
 */
fun RankViewModel.setData(
    rankViewModelState: RankViewModelState,
    dataStates: ViewModelDataStates
): RankViewModelState =
    rankViewModelState.copy(
        dataStates = dataStates
    )

/**
 * Writes the result into viewModelState through update.
 */
fun RankViewModel.collectData(
    dataStates: ViewModelDataStates
) {
    viewModelState.update { setData(it, dataStates) }
}
