/*
 * Forwards the pager's drag-start interactions into the given collector, dropping every other
 * interaction kind such as drag stops or presses.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance

class HandleCardSwipeFlatMapLatest1(private val pagerState: PagerState) {
    suspend operator fun invoke(collector: FlowCollector<DragInteraction.Start>, latestValue: Boolean) {
        // emitAll returns only when the interactions flow ends or the coroutine is cancelled, so
        // the caller stays suspended here meanwhile.
        collector.emitAll(
            flow = pagerState
                .interactionSource.interactions
                .filterIsInstance<DragInteraction.Start>()
        )
    }
}
