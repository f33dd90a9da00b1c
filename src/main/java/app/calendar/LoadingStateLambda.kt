/*
 * Reducer that records the competitions load status: it asks the view model for a new data-state
 * collection holding a Single entry in LoadState.Loading with the given flag, and stores that
 * result as dataStates.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.competitionsKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

internal class LoadingStateLambda(
    private val viewModel: CalendarViewModel,
    private val loading: Boolean
) : suspend (CalendarViewModelState) -> CalendarViewModelState {

    override suspend fun invoke(
        state: CalendarViewModelState,
    ) = state.copy(
        dataStates = viewModel.setDataState(
            competitionsKey,
            ViewModelDataState.Single(
                competitionsKey,
                LoadState.Loading(
                    loading,
                ),
            )
        )
    )
}
