/*
 * Handles a click on a month tab. It logs the month, records the tab and grid index in the match
 * state and marks matches as hidden. It then animates the pager to the clicked page.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

import kotlinx.collections.immutable.ImmutableList

import timber.log.Timber

suspend fun TabClickCoroutine(
    months: ImmutableList<CalendarMonth>,
    matchState: CalendarMatchState,
    pagerState: PagerState,
    item: TabItem.CalendarMonthTabItem,
) {
    // Indexing `months` throws for an out-of-range gridIndex. Since this comes first, such a click
    // changes no state.
    Timber.d("[CalendarGrid] onTabClick: ${months[item.gridIndex].monthValue}")
    matchState.onCalendarTabClick(monthTabIndex = item.tabIndex, gridIndex = item.gridIndex)
    matchState.onMatchesVisibilityChangeStarted(visibilityStart = false)
    // Suspends until the animation ends. The state above is already updated, so it stays set even
    // if the animation is cancelled.
    pagerState.animateScrollToPage(item.gridIndex)
}
