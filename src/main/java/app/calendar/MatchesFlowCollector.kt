/*
 * Loads the data for whichever month the match state points at and reports each result. The
 * trigger and the target month index are watched as two snapshot flows. combine emits once both
 * have a value and again whenever either changes, pairing the trigger with its month.
 * flatMapLatest then switches to that month's data flow and cancels the previous month's, and each
 * distinct trigger, month and data triple goes to the load callback.
 */
package app.calendar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import app.async.ListItemMapper

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class MatchesFlowCollector(
    private val matchState: CalendarMatchState,
    private val months: ImmutableList<CalendarMonth>,
    private val monthData: State<(CalendarMonth) -> Flow<CalendarPagedMonthData>>,
    private val onLoad: State<(CalendarMatchState.ChangeTriggeredBy, CalendarMonth, MatchUI?) -> Unit>
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        snapshotFlow { MatchStateSelector(matchState, 1)() as CalendarMatchState.ChangeTriggeredBy }
            .combine(snapshotFlow { MatchStateSelector(matchState, 2)() as Int }) { triggeredBy, index ->
                TriggerMonthPairer(months).pair(triggeredBy, index)
            }
            .distinctUntilChangedBy(ListItemMapper(11))
            .flatMapLatest { (triggeredBy, month) ->
                monthData.value(month).map { Triple(triggeredBy, month, it) }
            }
            .distinctUntilChanged()
            .collectLatest { triple -> LoadTripleCollector(onLoad).load(triple) }
    }
}
