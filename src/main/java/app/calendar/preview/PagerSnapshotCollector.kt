/*
 * Watches whether the pager is scrolling and recomputes match visibility for each settled value.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

suspend fun PagerSnapshotCollector(
    pagerState: PagerState,
    tabsState: State<ImmutableList<TabItem>>,
    matchState: CalendarMatchState,
) {
    // snapshotFlow emits only when the value changes. Debounce drops a value that is replaced
    // within 50 ms, so brief toggles never reach the match state. collectLatest would cancel an
    // unfinished block, but this block does not suspend.
    snapshotFlow { pagerState.isScrollInProgress }
        .debounce(50)
        .collectLatest { isScrolling ->
            VisibilityUpdateCoroutine(
                isScrolling = isScrolling,
                pagerState = pagerState,
                tabsState = tabsState,
                matchState = matchState
            )
        }
}
