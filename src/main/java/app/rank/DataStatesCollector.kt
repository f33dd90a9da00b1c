/*
 * Copies each received ViewModelDataStates into the rank view model's state and replaces the
 * previous data states as a whole. update retries the copy if the state changes at the same time.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.flow.update

private class DataStatesCollector(
    private val viewModel: RankViewModel,
) {
    suspend operator fun invoke(dataStates: ViewModelDataStates) {
        viewModel.viewModelState.update { state ->
            state.copy(dataStates = dataStates)
        }
    }
}
