/*
 * Wraps a flow of match and swipe-direction pairs so that collecting it passes a pair on only
 * while the match state's day change is swipe-triggered.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleCardSwipeFilter(private val upstream: Flow < Pair < MatchUI, SwipingDirection > >, private val matchState: CalendarMatchState) : Flow<Pair < MatchUI, SwipingDirection >> {
    override suspend fun collect(collector: FlowCollector<Pair < MatchUI, SwipingDirection >>) {

        // A new collector is made for each collect call, so the state check runs per pair at the
        // moment it arrives.
        upstream.collect(HandleCardSwipeFilterCollector(collector, matchState))
    }
}
