/*
 * Filters a stream of change triggers, forwarding swipe-caused changes and dropping all others.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState.ChangeTriggeredBy
import kotlinx.coroutines.flow.FlowCollector

class ScrollToUpdateFilterCollector(
    private val collector: FlowCollector<ChangeTriggeredBy>
) : FlowCollector<ChangeTriggeredBy> {

    /**
     * Dropped values are not replaced, so the downstream simply receives fewer emissions.
     */
    override suspend fun emit(value: ChangeTriggeredBy) {
        // Only propagate the changes made by swiping
        if (value == ChangeTriggeredBy.SWIPE) collector.emit(value)
    }
}
