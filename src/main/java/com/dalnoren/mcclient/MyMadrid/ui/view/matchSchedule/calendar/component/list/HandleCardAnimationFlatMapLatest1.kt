/*
 * Streams true into the given collector every time the match state's day change becomes
 * swipe-triggered, by observing it through Compose snapshots.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState.ChangeTriggeredBy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter

class HandleCardAnimationFlatMapLatest1(private val matchState: CalendarMatchState) {
    suspend operator fun invoke(collector: FlowCollector<Any>, latestValue: Boolean) {
        // emitAll suspends for as long as the snapshot flow runs, which lasts until the calling
        // coroutine is cancelled.
        collector.emitAll(
            flow = snapshotFlow {
                // snapshotFlow re-reads this after snapshot changes and emits only when the result
                // differs from the last one, so true arrives once per switch into SWIPE.
                matchState.triggerDayChange == ChangeTriggeredBy.SWIPE
            }
                .filter {
                    it
                }
        )
    }
}
