/*
 * Reducer that resets the calendar: it drops every loaded month from calendarPagedData and
 * replaces calendarMonths with a list freshly generated by the view model each time it runs.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState

internal class GenerateMonthsLambda(
    private val viewModel: CalendarViewModel
) : suspend (CalendarViewModelState) -> CalendarViewModelState {

    override suspend fun invoke(
        state: CalendarViewModelState
    ) = state.copy(
        calendarPagedData = emptyMap(),
        calendarMonths = viewModel.generateCalendarMonths(),
    )
}
