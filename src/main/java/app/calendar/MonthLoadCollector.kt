/*
 * Turns the match id stored on a month change into a selection, using the data of the current
 * month.
 */
package app.calendar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Suspends until cancelled; the caller must launch it in its own coroutine.
 */
internal suspend fun monthLoadCollector(
    pagedDataStates: State<Map<Any, CalendarPagedMonthData<Any>>>,
    onMatchSelected: State<(uiModel: Any) -> Unit>,
    matchState: CalendarMatchState,
    months: ImmutableList<CalendarMonth>,
) {
    // Match selection
    snapshotFlow { matchState.monthChangeMatchIdState.value }
        .filterNotNull().collectLatest { matchId ->
            matchClickCollector(matchId, pagedDataStates, onMatchSelected, matchState, months)
        }
}
