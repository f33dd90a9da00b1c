/*
 * Decides whether the matches should be visible. They always are once scrolling has stopped. While
 * scrolling, they are visible only when the pager rests almost exactly on the first or last page
 * and is not heading elsewhere.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

import kotlin.math.abs

import kotlinx.collections.immutable.ImmutableList

fun VisibilityUpdateCoroutine(
    isScrolling: Boolean,
    pagerState: PagerState,
    tabsState: State<ImmutableList<TabItem>>,
    matchState: CalendarMatchState
) {
    // The last tab index is used as the last page index. Twelve tabs give 11; an empty list gives
    // -1, so only page 0 counts as an edge.
    val maxIndex = tabsState.value.indices.last
    val isAtEdge = pagerState.currentPage == 0 || pagerState.currentPage == maxIndex
    // The page counts as snapped when it is within 1% of a page from its resting position.
    val isSnapped = abs(pagerState.currentPageOffsetFraction) < 0.01f
    val isPageSettled = pagerState.currentPage == pagerState.targetPage

    // Example: scrolling on page 11 of 12 tabs, with offset 0.005 and target 11, gives true.
    // Scrolling on page 5 gives false.
    val finalVisibility = (isAtEdge && isSnapped && isPageSettled) || !isScrolling

    matchState.onMatchesVisibilityChangeStarted(visibilityStart = finalVisibility)
}
