/*
 * Reducer that finishes a month update: if monthKey already has paged data, that entry's loadState
 * is taken from single, and dataStates is then replaced by the given value in every case.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

internal class UpdateMonthLambda(
    private val monthKey: CalendarPagedMonthKey,
    private val dataStates: ViewModelDataStates,
    private val single: ViewModelDataState.Single?,
) : suspend (CalendarViewModelState) -> CalendarViewModelState {

    override suspend fun invoke(
        state: CalendarViewModelState,
    ) = state
        .let { 
            // A month missing from calendarPagedData is not created here and the state passes
            // through as it is; a null single keeps the month's current loadState.
            it.calendarPagedData[monthKey]?.let { current -> 
                it.copy(
                    calendarPagedData = it.calendarPagedData.toMutableMap().apply {
                        // The map is copied before the entry is replaced, so the incoming state's
                        // map is left as it was.
                        this[monthKey] = current.copy(
                            loadState = single?.state ?: current.loadState,
                        )
                    },
                )
            } ?: it
        }
        .copy(
            dataStates = dataStates,
        )
}
