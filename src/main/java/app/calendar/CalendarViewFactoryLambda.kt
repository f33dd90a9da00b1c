/*
 * Composable factory that picks the match schedule screen by index: 0 shows CalendarView and any
 * other value shows RankView, each given the same modifier and filter state.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankView

/**
 * Uses the same index rule as CalendarUtmActionLambda, where 0 means calendar and every other
 * value means rank.
 */
class CalendarViewFactoryLambda(
    private val caseIndex: Int,
    private val modifier: Modifier,
    private val filterState: MatchScheduleFilterState
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> CalendarView(modifier = modifier, filterState = filterState)
            else -> RankView(modifier = modifier, filterState = filterState)
        }
    }
}
