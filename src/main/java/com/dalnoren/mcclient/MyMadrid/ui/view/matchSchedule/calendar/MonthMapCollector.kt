/*
 * Emits the fixed month downstream for every upstream value, whatever that value is.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.FlowCollector

// Replaces each incoming value with the month.
class MonthMapCollector<T>(
    private val source: FlowCollector<CalendarMonth>,
    private val month: CalendarMonth
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast still throws for any value that is not a Boolean.
        val isTrue = value as Boolean
        source.emit(month)
    }
}
