/*
 * Builds the match schedule toolbar: a tab bar of match schedule types, with the filter button
 * aligned to the end. The current back stack destination decides the selected tab, whether the
 * filter button shows, and which route the tooltip observer watches. Tab clicks go through
 * `TabSelectionHandler`, which is given the caller's callback, the tab list and a
 * navigate-with-saved-state action. One tooltip state is shared by the route observer, the filter
 * button and its click handler.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBar
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.rememberTooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.model.MatchScheduleType
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.theme.AppTheme

import app.compose.MatchScheduleTypeProvider
import app.ui.matchschedule.TabSelectionHandler
import app.ui.matchschedule.TooltipRouteObserver

/**
 * Match schedule type section - a tab bar and the match schedule filter button (only visible while the CALENDAR tab is selected)
 */
@Composable
fun MatchScheduleToolbar(
    modifier: Modifier = Modifier,
    calendarFilterState: MatchScheduleFilterState,
    onTabSelected: (MatchScheduleType) -> Unit
) {
    // This is read as state, so the toolbar recomposes when the back stack changes. A null
    // destination skips the tooltip observer below.
    val destination = NavController.instance.currentBackStackEntryAsState(AppDestination.Calendar).value?.destination

    // `selectedIndex` below is the type's ordinal, so this list must hold the types in ordinal
    // order for the highlighted tab to match.
    val matchTypes = remember { MatchScheduleType.tabs }

    // Keyed on `destination`: a new route recomputes the type, while a saved-state restore for the
    // same route reuses it. The provider's result is cast, so it must be a `MatchScheduleType`.
    val matchScheduleType = rememberSaveable(destination) { MatchScheduleTypeProvider(destination, 1).invoke() as MatchScheduleType }

    // Remembered with no keys, so `TabSelectionHandler` gets the same action on every
    // recomposition. The lambda's parameter shadows the outer `destination`, so it navigates to
    // the tab's target and not to the current route.
    val onClick =
        remember {
            { destination: NavDestination ->
                // The match schedule interceptor routes calendar and rank into the inner graph.
                NavController.instance.navigateToWithSaveState(destination)
            }
        }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.toolbar_height)),
        contentAlignment = Alignment.Center,
    ) {
        // Created inside the `Box` so this single instance reaches the `LaunchedEffect`, the
        // filter button and its click lambda.
        val state =
            rememberTooltipState(tooltipType = TooltipType.FilterCalendar)

        // Tooltip handling tied to the current route
        LaunchedEffect(destination, state) {
            // The effect restarts whenever the destination or the tooltip state changes, which
            // cancels the previous observer. The observer runs in the effect's coroutine scope.
            destination?.let { TooltipRouteObserver(it, state).invoke(this) }
        }

        TabBar(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_padding_md),
            ),
            tabItems = matchTypes,
            customTabBarData = CustomTabBarData(
                horizontalTextPadding = dimensionResource(R.dimen.spacing_padding_xs),
            ),
            selectedIndex = matchScheduleType.ordinal,
            onTabClick = remember(matchTypes) { TabSelectionHandler(onTabSelected, matchTypes, onClick) }::invoke,
        )
        //Filter Button
        MatchScheduleFilterButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            visible = matchScheduleType == MatchScheduleType.CALENDAR,
            state = calendarFilterState,
            onClick = remember(state) {
                {
                    // Remembered per tooltip state, so the lambda stays the same across
                    // recompositions; a tap opens the calendar filter and closes the tooltip.
                    calendarFilterState.show = true
                    state.close(save = true)
                }
            },
            tooltipState = state,
        )
    }
}

@Preview
@Composable
internal fun CalendarToolbarPreview() {
    // The preview uses a fresh filter state and a no-op tab callback.
    AppTheme {
        MatchScheduleToolbar(
            modifier = Modifier,
            calendarFilterState = rememberMatchScheduleFilterState(),
            onTabSelected = {},
        )
    }
}
