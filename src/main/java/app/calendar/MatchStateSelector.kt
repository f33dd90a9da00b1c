/*
 * Reads one field of the calendar match state, chosen by a fixed selector code, and returns it
 * untyped so callers must cast it. Codes 0 and 2 both read targetMonthIndex, and code 4 and every
 * unlisted code read currentMatchesVisible.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

// selector chooses which property of the match state is read
class MatchStateSelector(private val state: CalendarMatchState, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> state.targetMonthIndex
            1 -> state.triggerMonthChange
            2 -> state.targetMonthIndex
            3 -> state.targetMatchId
            4 -> state.currentMatchesVisible
            5 -> state.triggerDayChange
            6 -> state.targetMatchesVisible
            else -> state.currentMatchesVisible
        }
    }
}
