/*
 * Maps a pager grid index to its month tab index and reports a month change to the match state,
 * first as started and then as finished.
 */
package app.calendar.preview

import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlinx.collections.immutable.ImmutableList

fun MonthTabSyncCoroutine(
    gridIndex: Int,
    tabsState: State<ImmutableList<TabItem>>,
    matchState: CalendarMatchState
) {
    // Every tab must be a CalendarMonthTabItem, because the cast throws otherwise. Example: tabs
    // with gridIndex 0, 1 and 2 and tabIndex 5, 6 and 7 give 6 for grid 1 and 0 for grid 9.
    val tabIndex =
        tabsState.value.firstOrNull { (it as TabItem.CalendarMonthTabItem).gridIndex == gridIndex }
            ?.let {
                (it as TabItem.CalendarMonthTabItem).tabIndex
            } ?: 0
    matchState.onMonthChangeStarted(gridIndex = gridIndex)
    matchState.onMonthChanged(gridIndex = gridIndex, monthTabIndex = tabIndex)
}
