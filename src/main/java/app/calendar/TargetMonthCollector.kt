/*
 * Keeps the selected month in step with the target month index of the match state. Repeated
 * indexes are skipped. Each new index is looked up in the months list as it stands when the index
 * arrives, and that month goes to the month-select callback.
 */
package app.calendar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class TargetMonthCollector(
    private val matchState: CalendarMatchState,
    private val monthsState: State<List<CalendarMonth>>,
    private val onMonthSelect: State<(CalendarMonth) -> Unit>
) {
    suspend fun collect() {
        snapshotFlow { MatchStateSelector(matchState, 0)() as Int }
            .distinctUntilChanged()
            .collectLatest { index -> MonthSelectCollector(monthsState, onMonthSelect).select(index) }
    }
}
