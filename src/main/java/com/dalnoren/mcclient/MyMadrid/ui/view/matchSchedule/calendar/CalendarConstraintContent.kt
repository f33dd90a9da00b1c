/*
 * Lays out a full-width ConstraintLayout with the calendar grid pinned to the top and the current
 * month's match list linked below it. The grid draws from the plain list and map parameters. The
 * match list's page is looked up through the State holders, using the current month index in
 * visibilityState. Most callbacks are handed to CalendarMatches as they are; onRetry is first
 * bound to the page that was looked up.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.calendar.TopEndStartConstraints

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarGrid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatches
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey

import kotlinx.collections.immutable.ImmutableList

/**
 * The month grid on top and, under it, the cards of the shown month's matches.
 */
@Composable
fun CalendarConstraintContent(
    calendarMonthsList: ImmutableList<CalendarMonth>,
    visibilityState: CalendarMatchState,
    monthsList: State<ImmutableList<CalendarMonth>>,
    pagedData: State<Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>>,
    calendarPagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>,
    sponsors: Set<Sponsor>,
    onCardSwipe: (SwipingDirection, MatchUI) -> Unit,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit,
    onSponsorClick: (Sponsor) -> Unit,
    onRetry: (CalendarPagedMonthData<MatchUI>) -> Unit
) {
    // Used as the top padding of the match list, which sets the gap between the grid and the list.
    val verticalSpacing = dimensionResource(id = R.dimen.cCalendarGridVerticalSpacing)
    val bottomMarginValue = dimensionResource(id = R.dimen.cMatchesBottomMargin)

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // gridAnchor also acts as the top anchor of the match list, so the list sits under the
        // grid whatever height the grid takes.
        val (gridAnchor, matchesAnchor) = createRefs()

        // The grid reads calendarMonthsList and calendarPagedData directly, while the lookup below
        // reads monthsList and pagedData through their State values.
        CalendarGrid(
            modifier = Modifier.constrainAs(gridAnchor, TopEndStartConstraints),
            calendarMonths = calendarMonthsList,
            calendarMatchState = visibilityState,
            calendarPagedData = calendarPagedData
        )

        // Read once so the null check and the list below use the same month. A month that has not
        // been requested yet has no page, and only the grid is shown.
        val calendarMatchesValue = monthsList.value.getOrNull(visibilityState.currentMonthIndex)
            ?.let { month -> pagedData.value[month.key] }

        // A null also comes from an index outside the month list: with three months, an index of 3
        // makes getOrNull return null, so only the grid is drawn.
        if (calendarMatchesValue != null) {
            // onRetry is wrapped so CalendarMatches can call it with no argument and still retry
            // the page captured here.
            CalendarMatches(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = verticalSpacing, bottom = bottomMarginValue)
                    .constrainAs(matchesAnchor) {
                        // The width comes from the start and end links below, so the list spans
                        // the parent between its two edges.
                        width = Dimension.fillToConstraints
                        top.linkTo(gridAnchor.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                calendarPagedMonthData = calendarMatchesValue,
                calendarMatchState = visibilityState,
                sponsors = sponsors,
                onCardSwipe = onCardSwipe,
                onPeltaVioBtnClick = onPeltaVioBtnClick,
                onCalendarBtnClick = onCalendarBtnClick,
                onBuyTicketBtnClick = onBuyTicketBtnClick,
                onSponsorClick = onSponsorClick,
                onRetry = { onRetry(calendarMatchesValue) }
            )
        }
    }
}
