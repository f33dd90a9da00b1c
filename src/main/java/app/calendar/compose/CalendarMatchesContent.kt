/*
 * Forwards every argument, by position and unchanged, to CalendarMatches, adding no state or logic
 * of its own.
 */
package app.calendar.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatches
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

@Composable
private fun CalendarMatchesContent(
    modifier: Modifier,
    calendarPagedMonthData: CalendarPagedMonthData,
    calendarMatchState: CalendarMatchState,
    cardWidth: Dp,
    cardSpacing: Dp,
    cardHeight: Dp,
    sponsors: Set<Sponsor>,
    onCardSwipe: (Int?, Int?) -> Unit,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit,
    onSponsorClick: (Sponsor) -> Unit,
    onRetry: () -> Unit
) {
    // Arguments go by position, so this order must match the parameter list of CalendarMatches.
    // Several neighbours share a type: the three Dp sizes, and the three MatchUI callbacks.
    // Swapping any of them would still compile but would quietly send widths, heights or clicks to
    // the wrong slot.
    CalendarMatches(
        modifier,
        calendarPagedMonthData,
        calendarMatchState,
        cardWidth,
        cardSpacing,
        cardHeight,
        sponsors,
        onCardSwipe,
        onPeltaVioBtnClick,
        onCalendarBtnClick,
        onBuyTicketBtnClick,
        onSponsorClick,
        onRetry
    )
}
