/*
 * A flow that turns each value of its source into the same CalendarMonth by collecting the source
 * through a MonthMapCollector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MonthMapFlow(
    private val source: Flow<Any?>,
    private val month: CalendarMonth
) : Flow<CalendarMonth> {
    override suspend fun collect(collector: FlowCollector<CalendarMonth>) {
        // Source values must be Booleans, since the collector casts each one.
        val monthMapCollector = MonthMapCollector<Any?>(
            source = collector,
            month = month
        )
        source.collect(monthMapCollector)
    }
}
