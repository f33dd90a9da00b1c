/*
 * Launches two coroutines in the caller's scope that run side by side and share the same paged
 * month data and match state. The second passes monthLoadState to monthLoadCollector as its
 * selection callback, so a match id set by a month change goes through that callback, not the
 * click callback. Both coroutines end when the scope is cancelled.
 */
package app.calendar

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.calendarEffectsLauncher(
    matchState: CalendarMatchState,
    months: ImmutableList<CalendarMonth>,
    pagedDataStates: State<Map<Any, CalendarPagedMonthData<Any>>>,
    matchClickState: State<(uiModel: Any) -> Unit>,
    monthLoadState: State<(uiModel: Any) -> Unit>,
) {
    launch {
        matchesFlowCollector(
            pagedDataStates = pagedDataStates,
            onMatchSelected = matchClickState,
            matchState = matchState,
            months = months,
        )
    }

    launch {
        // Runs until cancelled, because it keeps collecting the month-change match id.
        monthLoadCollector(
            pagedDataStates = pagedDataStates,
            onMatchSelected = monthLoadState,
            matchState = matchState,
            months = months,
        )
    }
}
