/*
 * Bridges Compose snapshot state into a flow for one month change, so a collector receives that
 * month's paged match data labeled with its trigger and month.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.lorneza.sdk.core.ui.model.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

// Waits for the first fully loaded data of the month and emits it together with what triggered the change.
suspend fun FlowCollector<Triple<CalendarMatchState.ChangeTriggeredBy, CalendarMonth, CalendarPagedMonthData<MatchUI>>>.emitMonthMatches(
    monthChange: Pair<CalendarMatchState.ChangeTriggeredBy, CalendarMonth>,
    eventArgsState: State<Map<CalendarMonth, CalendarPagedMonthData<MatchUI>>>,
) {
    val (change, month) = monthChange
    // snapshotFlow runs this lookup again whenever the observed map state changes, and yields null
    // until the month has an entry; filterNotNull drops those nulls.
    val monthDataFlow = snapshotFlow {
        eventArgsState.value[month]
    }
        .filterNotNull()
        .filter { it.loadState is LoadState.NotLoading }
        .take(1)

    val transformed = monthDataFlow.map { data -> Triple(change, month, data) }
    // Because take(1) completes the inner flow after one loaded value, emitAll returns and this
    // function ends; if the month never reaches NotLoading, it stays suspended.
    emitAll(transformed)
}
