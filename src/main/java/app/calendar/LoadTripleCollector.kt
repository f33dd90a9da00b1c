/*
 * Final step of the month-loading flow. It unpacks a trigger, month and paged-data triple and
 * calls the load callback with the data's focus item. The callback is read from its State on each
 * call, so the latest lambda is the one used.
 */
package app.calendar

import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

class LoadTripleCollector(
    private val onLoad: State<(CalendarMatchState.ChangeTriggeredBy, CalendarMonth, MatchUI?) -> Unit>
) {
    fun load(triple: Triple<CalendarMatchState.ChangeTriggeredBy, CalendarMonth, CalendarPagedMonthData>) {
        val (triggeredBy, month, data) = triple
        onLoad.value(triggeredBy, month, data.focusItem)
    }
}
