/*
 * Exposes the upstream trigger flow with only swipe-caused changes left, by wrapping every
 * downstream collector in the swipe filter.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState.ChangeTriggeredBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollToUpdateFilterFlow(
    private val upstream: Flow<ChangeTriggeredBy>
) : Flow<ChangeTriggeredBy> {

    override suspend fun collect(collector: FlowCollector<ChangeTriggeredBy>) {
        // Collection stays cold: nothing is filtered until a caller collects this flow.
        upstream.collect(ScrollToUpdateFilterCollector(collector))
    }
}
