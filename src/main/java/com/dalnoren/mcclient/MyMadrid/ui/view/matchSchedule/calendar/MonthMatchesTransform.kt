/*
 * Feeds a collector the months computed by a MonthStateReader over the matches state, emitting a
 * new result whenever the snapshot state it reads changes.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.calendar.MonthStateReader
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MonthMatchesTransform(
    private val matchesState: State<List<CalendarMonth>>
) {
    suspend operator fun invoke(
        collector: FlowCollector<CalendarMonth>,
        month: CalendarMonth
    ) {
        val flow = snapshotFlow(MonthStateReader(month, matchesState, 1))
        // This suspends until the caller is cancelled, since snapshotFlow never completes.
        collector.emitAll(flow)
    }
}
