/*
 * Suspending callback that receives the matches loaded for one calendar month, logs the request
 * parameters with the match count, and passes the matches to the view model's filter handler.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import timber.log.Timber
import kotlinx.datetime.LocalDate

class CalendarApplyMatchesLambda(
    private val refresh: Boolean,
    private val date: LocalDate?,
    private val calendarMonthKey: CalendarPagedMonthKey,
    private val viewModel: CalendarViewModel
) : suspend (List<MatchUI>) -> Unit {
    override suspend fun invoke(matches: List<MatchUI>) {
        Timber.d(
            "[CalendarViewModel] getMatches(refresh=" + refresh + ", date=" + date.toString() + ", calendarPagedMonthKey=" + calendarMonthKey + ") --> matchesCount=" + matches.size + ")"
        )
        // The list becomes a set once, so both filter calls below get the same collection; equal
        // matches collapse into one entry.
        val matchSet = matches.toSet()
        viewModel.filterHandler.setMatches(matchSet)
        viewModel.filterHandler.applySelected(matchSet, calendarMonthKey)
    }
}
