package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.calendar.CalendarDataPipeline
import app.calendar.FillWidthConstraints
import app.calendar.MatchMarginInitializer
import app.calendar.TopEndStartConstraints
import app.compose.lambda.MonthSelectionAction

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarGrid
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatches
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData

import java.time.LocalDate

import kotlinx.collections.immutable.ImmutableList

@Composable
private fun CalendarConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    matches: ImmutableList<CalendarPagedMonthData>,
    matchState: CalendarMatchState,
    dateState: State<@JvmSuppressWildcards Pair<LocalDate, ImmutableList<CalendarPagedMonthData>>>,
    gridOffsetState: State<@JvmSuppressWildcards Pair<Int, Int>>,
    matchesByDay: Map<LocalDate, List<MatchCalendarUi>>,
    selectedDates: Set<LocalDate>,
    onMatchSelected: MatchSelectionHandler,
    onMatchLongPress: MatchLongPressHandler,
    onPageChanged: MonthDirectionHandler,
    onPreviousMonth: PreviousMonthHandler,
    onNextMonth: NextMonthHandler,
    onMonthSelected: (MonthSelectionAction) -> Unit
) {
    // Captured before reset so the final check can tell whether composing the children changed the
    // helpers.
    val helpers = scope.helpersHashCode
    scope.reset()
    val (gridAnchor, matchesAnchor) = scope.createRefs()

    val verticalSpacing = dimensionResource(id = R.dimen.cCalendarGridVerticalSpacing)
    val margin = dimensionResource(id = R.dimen.cCalendarGridHorizontalMargin)
    val bottomMarginValue = dimensionResource(id = R.dimen.cMatchesBottomMargin)

    // Keyed on matches, the saved margin survives recreation but restarts from the initializer
    // when the month list changes; the initializer is rebuilt only when one of its inputs changes.
    val marginState = rememberSaveable(
        matches,
        init = remember(verticalSpacing, margin, matches, matchState, bottomMarginValue) {
            MatchMarginInitializer(
                verticalSpacing = verticalSpacing,
                margin = margin,
                matches = matches,
                matchData = matchState,
                bottomMarginValue = bottomMarginValue
            )
        }
    )
    val calendarMatchesState: MutableState<CalendarPagedMonthData?> = remember { mutableStateOf(null) }
    val currentValue = marginState.floatValue
    // The matches list eases toward each new margin instead of jumping.
    val matchesTopMargin by animateFloatAsState(
        targetValue = currentValue,
        label = "cMatchesMarginAnimation"
    )

    // Only a new matchState restarts the pipeline; a block rebuilt from changed dates, spacing or
    // grid offset does not run until matchState changes too.
    LaunchedEffect(
        key1 = matchState,
        block = remember(
            matchState,
            dateState,
            marginState,
            verticalSpacing,
            margin,
            bottomMarginValue,
            gridOffsetState
        ) {
            CalendarDataPipeline(
                matchData = matchState,
                dateState = dateState,
                data = calendarMatchesState,
                matchesTopMargin = marginState,
                verticalSpacing = verticalSpacing,
                margin = margin,
                bottomMarginValue = bottomMarginValue,
                gridHeight = gridOffsetState
            )
        }
    )

    CalendarGrid(
        modifier = with(scope) {
            Modifier.constrainAs(gridAnchor, TopEndStartConstraints)
        },
        months = matches,
        matchData = matchState,
        matchesByDay = matchesByDay
    )

    // Read once so the null check and the list below use the same month.
    val calendarMatchesValue = calendarMatchesState.value

    // Until the pipeline publishes a month, only the grid is shown.
    if (calendarMatchesValue != null) {
        // The month action is remembered per callback and month, so the list gets the same
        // instance across recompositions.
        CalendarMatches(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = matchesTopMargin.dp,
                        bottom = dimensionResource(id = 2131166233)
                    )
                    .constrainAs(matchesAnchor, FillWidthConstraints)
            },
            month = calendarMatchesValue,
            matchData = matchState,
            selectedDates = selectedDates,
            onMatchSelected = onMatchSelected,
            onMatchLongPress = onMatchLongPress,
            onPageChanged = onPageChanged,
            onPreviousMonth = onPreviousMonth,
            onNextMonth = onNextMonth,
            onMonthSelectedAction = remember(
                onMonthSelected,
                calendarMatchesValue
            ) { MonthSelectionAction(onMonthSelected, calendarMatchesValue) }
        )
    }
    // Fires only when this pass changed the helpers; an unchanged composition makes no call.
    if (scope.helpersHashCode != helpers) onHelpersChanged()
}
