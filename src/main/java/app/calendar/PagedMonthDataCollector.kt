/*
 * Publishes a loaded month to the UI state and moves the selected match day to its focus item, if
 * it has one.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

internal fun pagedMonthDataCollector(
    pagedData: CalendarPagedMonthData<Any>,
    matchState: CalendarMatchState,
    pagedDataState: MutableState<CalendarPagedMonthData<Any>?>,
) {
    // The day change is reported before the new data is stored, and a focus item with a null id
    // changes nothing.
    pagedData.focusItem?.let { focusItem ->
        (focusItem as MatchUI).id?.let(matchState::onMatchDayChanged)
    }

    pagedDataState.value = pagedData
    // Readiness is set only after the data is stored, which closes the false set by
    // monthReadyLoader.
    matchState.onMonthReadyToLoad(true)
}
