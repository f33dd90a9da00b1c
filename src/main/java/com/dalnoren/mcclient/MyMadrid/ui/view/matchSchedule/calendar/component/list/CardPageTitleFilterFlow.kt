package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the emitted values to produce a flow of non-blank strings
 * that are not associated with a swipe-triggered day change.
 *
 * @param source The source flow of strings.
 * @param state The state representing actual calendar state.
 */
class CardPageTitleFilterFlow(
    private val source: Flow<String>,
    private val state: CalendarMatchState
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // triggerDayChange is read as each value arrives, so the current state decides.
                // Blank or whitespace-only values are always dropped.
                if(value.isNotBlank() && (state.triggerDayChange != CalendarMatchState.ChangeTriggeredBy.SWIPE)) {
                    collector.emit(value)
                }
            }
        })
    }
}
