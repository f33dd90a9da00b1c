/*
 * Passes the given coroutine scope, pager, match state and tabs state to handleSwipe and returns
 * its result. The function does not suspend itself; the scope goes to handleSwipe as its
 * coroutineScope argument, so the caller decides which scope that function receives.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.handleSwipe
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

fun SwipeHandlingCoroutine(scope: CoroutineScope,
                           pagerState: PagerState,
                           matchState: CalendarMatchState,
                           tabsState: State<ImmutableList<TabItem>>) =
    handleSwipe(
        coroutineScope = scope,
        pagerState = pagerState,
        matchState = matchState,
        tabsState = tabsState
    )
