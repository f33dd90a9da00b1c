/*
 * Collects the pager's swipe directions into a CalendarSwipeCollector built over the match state,
 * and starts a fresh swipe subscription each time the match list changes.
 */
package app.calendar.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.dalnoren.mcclient.MyMadrid.ui.extension.swipeDirectionAsFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest

class SwipeDirectionJob(
    private val pagerState: PagerState,
    private val matchState: CalendarMatchState,
    private val matches: State<List<MatchUI>>
) {

    /**
     * flatMapLatest cancels the previous swipe flow when a new list is emitted, so only one
     * subscription stays live at a time; the list value itself is not read.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        snapshotFlow { matches.value }
            .flatMapLatest { pagerState.swipeDirectionAsFlow() }
            .collect(CalendarSwipeCollector(matchState))
    }
}
