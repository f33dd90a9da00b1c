/*
 * Finds a match by id in the month at the current index and passes it to the given callback.
 */
package app.calendar

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import kotlinx.collections.immutable.ImmutableList

// Match click collection
//   Looks up the match with the given id in the current month and reports it as selected.
internal fun matchClickCollector(
    matchId: String,
    pagedDataStates: State<Map<Any, CalendarPagedMonthData<Any>>>,
    onMatchSelected: State<(uiModel: Any) -> Unit>,
    matchState: CalendarMatchState,
    months: ImmutableList<CalendarMonth>,
) {
    // An index outside the months list ends the call with no callback.
    val month = months.getOrNull(matchState.currentMonthIndex) ?: return
    // Paged data is keyed by month key, so a month with no loaded data reports nothing.
    val pagedData = pagedDataStates.value[month.key]
    (
        pagedData?.dataAsList?.firstOrNull {
            (it as MatchUI).id == matchId
        } as? MatchUI
    )?.let(
        onMatchSelected.value
    )
}
