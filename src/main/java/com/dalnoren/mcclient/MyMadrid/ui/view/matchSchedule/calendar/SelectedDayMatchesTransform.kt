/*
 * Decides how a month reaches the collector: with no selected day it is emitted once, otherwise it
 * is emitted again each time the snapshot Boolean from MatchStateBlock turns false.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import calendar.MatchStateBlock
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SelectedDayMatchesTransform(
    private val selectedDay: MutableState<Any?>,
    private val matchState: CalendarMatchState
) {
    suspend operator fun invoke(
        collector: FlowCollector<CalendarMonth>,
        value: CalendarMonth
    ) {
        // selectedDay is read once per call, so later changes do not switch branches.
        val flow = if (selectedDay.value == null) {
            flowOf(value)
        } else {
            // snapshotFlow drops repeats, so true, false, true, false yields the month twice.
            val stateFlow = snapshotFlow(MatchStateBlock(matchState, 1))
            val filtered = BooleanFilterFlow(stateFlow)
            MonthMapFlow(filtered, value)
        }

        collector.emitAll(flow)
    }
}
