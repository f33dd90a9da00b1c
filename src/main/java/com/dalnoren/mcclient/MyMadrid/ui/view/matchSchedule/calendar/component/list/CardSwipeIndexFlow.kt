/*
 * Wraps a flow of indexes so that collectors receive the matching items instead, by routing every
 * collection through an index-mapping collector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardSwipeIndexFlow(
    private val upstream: Flow<Int>,
    private val matchesState: State<List<MatchUI>>
) : Flow<MatchUI> {

    override suspend fun collect(collector: FlowCollector<MatchUI>) {
        // Each collect call builds its own wrapper around the given collector, while the match
        // state is shared.
        upstream.collect(CardSwipeIndexCollector(collector, matchesState))
    }
}
