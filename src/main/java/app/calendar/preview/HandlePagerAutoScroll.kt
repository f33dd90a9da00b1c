/*
 * Drives the badge pager's automatic advance: whenever the auto-scroll flag turns on and no step
 * is already running, the current page is handed to PagerAutoScrollCollector, which moves to the
 * next page.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * flatMapLatest is an experimental coroutines API, so the opt-in is required.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun HandlePagerAutoScroll(
  isAutoScrollActive: State<Boolean>,
  pagerState: PagerState,
  isAutoScrolling: MutableState<Boolean>,
  flagsList: List<MutableState<Boolean>>,
  matchList: ImmutableList<MatchUI>,
) {
  // snapshotFlow re-emits only when the flag's value changes, so each switch to true yields at
  // most one step; a new flag value also cancels an emission still running in the collector,
  // including one waiting in its delay.
  snapshotFlow { isAutoScrollActive.value }
    .flatMapLatest { isActive ->
      // Emits the page to advance from while auto-scrolling is enabled
      if (isActive && !isAutoScrolling.value) flowOf(pagerState.currentPage) else emptyFlow()
    }
    .collect(PagerAutoScrollCollector(isAutoScrolling, flagsList, matchList, pagerState))
}
