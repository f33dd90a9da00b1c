/*
 * Waits, through Compose snapshots, for the match state's day change to be marked as
 * day-triggered, then emits a single true and returns.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState.ChangeTriggeredBy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

class HandleCardAnimationFlatMapLatest2(private val matchState: CalendarMatchState) {
    suspend operator fun invoke(collector: FlowCollector<Any>, latestValue: Boolean) {
        // Because of take(1), the flow completes after the first true, so emitAll returns. A
        // trigger that is already DAY when this is called yields true immediately.
        collector.emitAll(
            flow = snapshotFlow {
              matchState.triggerDayChange == ChangeTriggeredBy.DAY
            }
                .filter {
                    // false readings, meaning any trigger other than DAY, are skipped while
                    // waiting.
                    it
                }
                .take(1)
        )
    }
}
