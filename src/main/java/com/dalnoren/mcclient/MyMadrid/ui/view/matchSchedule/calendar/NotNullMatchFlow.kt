/*
 * A flow that uses each source value as an index and maps it to the month at that position in
 * matchList, dropping values with no month.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullMatchFlow(
    private val source: Flow<Any?>,
    private val matchList: State<List<CalendarMonth>>
) : Flow<CalendarMonth> {
    override suspend fun collect(collector: FlowCollector<CalendarMonth>) {
        // Source values must be Ints, since the collector casts each one.
        val matchCollector = NotNullMatchCollector<Any?>(
            source = collector,
            matchList = matchList
        )
        source.collect(matchCollector)
    }
}
