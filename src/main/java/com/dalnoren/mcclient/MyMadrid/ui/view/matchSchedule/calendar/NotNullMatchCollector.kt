/*
 * Treats each upstream value as an Int index into the current matches list and forwards the month
 * found there.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.FlowCollector

class NotNullMatchCollector<T>(
    private val source: FlowCollector<CalendarMonth>,
    private val matchList: State<List<CalendarMonth>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val month = value as Int
        // With three months, index 1 emits the second month, while index 5 or -1 emits nothing.
        val match = matchList.value.getOrNull(month)
        if (match !== null) source.emit(match)
    }
}
