/*
 * Reducer that returns a copy of the calendar state whose dataStates is replaced by the captured
 * value, with every other field carried over by copy.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

internal class ApplyDataStatesLambda(
    private val dataStates: ViewModelDataStates
) : suspend (CalendarViewModelState) -> CalendarViewModelState {

    override suspend fun invoke(
        state: CalendarViewModelState
    ) = state.copy(
        dataStates = dataStates,
    )
}
