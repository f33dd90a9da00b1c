/*
 * Gates each match and swipe-direction pair on the current trigger of the shared match state,
 * forwarding it unchanged or dropping it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState.ChangeTriggeredBy
import kotlinx.coroutines.flow.FlowCollector

class HandleCardSwipeFilterCollector(private val downstream : FlowCollector<Pair < MatchUI, SwipingDirection >>, private val matchState: CalendarMatchState) : FlowCollector<Pair < MatchUI, SwipingDirection >> {
    override suspend fun emit(value: Pair < MatchUI, SwipingDirection >) {
        // The state is read at emission time, not observed, so pairs arriving while the trigger is
        // anything but SWIPE are lost rather than held back.
        if (matchState.triggerDayChange == ChangeTriggeredBy.SWIPE) {
            downstream.emit(value)
        }
    }
}
