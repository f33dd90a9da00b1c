/*
 * Adapts the three-argument month-load callback into an OnCalendarMonthLoad intent. The view model
 * then receives the trigger of the load, the month, and the match to focus, which may be null and
 * is passed on unchanged.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

class MonthLoadHandler(private val viewModel: CalendarViewModel) : (CalendarMatchState.ChangeTriggeredBy, CalendarMonth, MatchUI?) -> Unit {
    override fun invoke(by: CalendarMatchState.ChangeTriggeredBy, month: CalendarMonth, match: MatchUI?) {
        viewModel.sendIntent(CalendarViewModelIntent.OnCalendarMonthLoad(by, month, match))
    }
}
