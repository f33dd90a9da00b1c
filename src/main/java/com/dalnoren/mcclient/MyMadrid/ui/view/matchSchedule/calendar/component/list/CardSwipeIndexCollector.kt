/*
 * Maps each incoming list index to the match at that index in the current list and passes it
 * downstream.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.coroutines.flow.FlowCollector

class CardSwipeIndexCollector(
    private val collector: FlowCollector<MatchUI>,
    private val matchesState: State<List<MatchUI>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The list is read at each emit, and an index outside it (for example 5 with three
        // matches) emits nothing.
        matchesState.value.getOrNull(value)?.let {
            collector.emit(it)
        }
    }
}
