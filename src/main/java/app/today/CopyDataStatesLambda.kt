/*
 * Builds a state updater that keeps every field of a TodayViewModelState except dataStates, which
 * it replaces with the states given at construction.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

class CopyDataStatesLambda(
    private val states: ViewModelDataStates,
) : suspend (TodayViewModelState) -> TodayViewModelState {
    override suspend fun invoke(state: TodayViewModelState): TodayViewModelState {
        return state.copy(dataStates = states)
    }
}
