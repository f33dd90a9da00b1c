/*
 * Hands the pager, match state and tabs state to handleCurrentMonth and returns its result,
 * suspending for as long as that call does.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.handleCurrentMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlinx.collections.immutable.ImmutableList

/**
 * All arguments are forwarded by name without change, so any order or lifetime rules are those of
 * handleCurrentMonth.
 */
suspend fun MonthChangeCoroutine(pagerState: PagerState,
                                 matchState: CalendarMatchState,
                                 tabsState: State<ImmutableList<TabItem>>) =
    handleCurrentMonth(
        pagerState = pagerState,
        matchState = matchState,
        tabsState = tabsState,
    )
