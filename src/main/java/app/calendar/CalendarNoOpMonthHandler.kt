/*
 * Month-load callback for the calendar that does nothing; it has the same three-argument shape as
 * the onMonthLoad handler taken by CalendarViewContentLambda, so it can fill that slot.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

class CalendarNoOpMonthHandler : (
        CalendarMatchState.ChangeTriggeredBy,
        CalendarMonth,
        MatchUI?
) -> Unit {
    override fun invoke(
        triggeredBy: CalendarMatchState.ChangeTriggeredBy,
        month: CalendarMonth,
        match: MatchUI?
    ) {
        // Default handler: ignores the month load.
    }
}
