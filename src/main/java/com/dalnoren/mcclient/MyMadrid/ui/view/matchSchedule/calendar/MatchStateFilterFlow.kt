/*
 * A flow of strings that collects its source through a MatchStateFilterCollector holding the
 * downstream collector and the stored matchState.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchStateFilterFlow(
    private val sourceFlow: Flow<String>,
    private val matchState: CalendarMatchState
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection builds a fresh collector.
        sourceFlow.collect(MatchStateFilterCollector(collector, matchState))
    }
}
