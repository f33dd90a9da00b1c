/*
 * Pushes new data states into the view model's state holder by applying CopyDataStatesLambda
 * through viewModelState.update.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

class UpdateViewModelStateLambda(
    private val viewModel: TodayViewModel,
) : suspend (ViewModelDataStates) -> Unit {
    override suspend fun invoke(states: ViewModelDataStates) {
        viewModel.viewModelState.update(CopyDataStatesLambda(states))
    }
}
