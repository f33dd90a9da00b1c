/*
 * Holds every input of the calendar screen's content and, when invoked as a composable, forwards
 * them to CalendarViewContent in a single call. The months list, per-month paged data, current
 * date and sponsors go through as data. The callbacks for month changes and loads, card swipes,
 * day taps, the three button clicks, sponsor clicks and retry are passed on without being wrapped,
 * so the class adds no behaviour of its own. Callers build it with the values for one composition
 * and then call it like a function.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import kotlinx.collections.immutable.ImmutableList

/**
 * onMonthLoad takes the trigger of the change, the month and an optional match;
 * CalendarNoOpMonthHandler has this exact shape and can be passed when no reaction is needed. The
 * button and retry callbacks all receive the CalendarMatchSchedule they act on, and onSponsorClick
 * receives the tapped Sponsor.
 */
class CalendarViewContentLambda(
    private val modifier: Modifier,
    private val calendarMonths: ImmutableList<CalendarMonth>,
    private val pagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData>,
    private val currentDate: SimpleDate,
    private val sponsors: Set<Sponsor>,
    private val onMonthChange: (CalendarMonth) -> Unit,
    private val onMonthLoad: (CalendarMatchState.ChangeTriggeredBy, CalendarMonth, MatchUI?) -> Unit,
    private val onCardSwipe: (Float, Float) -> Unit,
    private val onMatchDayTap: (CalendarMatchSchedule) -> Unit,
    private val onPeltaVioClick: (CalendarMatchSchedule) -> Unit,
    private val onCalendarClick: (CalendarMatchSchedule) -> Unit,
    private val onBuyTicketClick: (CalendarMatchSchedule) -> Unit,
    private val onSponsorClick: (Sponsor) -> Unit,
    private val onRetry: (CalendarMatchSchedule) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Several callbacks are renamed on the way: onMonthChange becomes onCalendarMonthChange,
        // onPeltaVioClick becomes onPeltaVioBtnClick, and onCalendarClick and
        // onBuyTicketClick become onCalendarBtnClick and onBuyTicketBtnClick.
        CalendarViewContent(
            modifier = modifier,
            calendarMonthsList = calendarMonths,
            calendarPagedData = pagedData,
            currentDate = currentDate,
            sponsors = sponsors,
            onCalendarMonthChange = onMonthChange,
            onCalendarMonthLoad = onMonthLoad,
            onCardSwipe = onCardSwipe,
            onMatchDayTap = onMatchDayTap,
            onPeltaVioBtnClick = onPeltaVioClick,
            onCalendarBtnClick = onCalendarClick,
            onBuyTicketBtnClick = onBuyTicketClick,
            onSponsorClick = onSponsorClick,
            onRetry = onRetry
        )
    }
}
