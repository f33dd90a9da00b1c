/*
 * Reports swipes to a callback, together with the match on the pager's current page. The latest
 * swipe direction and the latest current page are combined, so each new value from either side
 * pairs with the other's latest value. Pages past the end of the list are dropped. A pair whose
 * match is already the selected one is skipped, and an identical consecutive pair is delivered
 * only once.
 */
package app.calendar.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.extension.currentPageFlow
import com.dalnoren.mcclient.MyMadrid.ui.extension.swipeDirectionAsFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

class SwipeDirectionFlow(
    private val pagerState: PagerState,
    private val matches: State<List<MatchUI>>,
    private val matchState: CalendarMatchState,
    private val onSwipe: (direction: SwipingDirection, match: MatchUI) -> Unit
) {

    /**
     * Example: page 2 holds match "b" and match "a" is selected, so a swipe gives
     * onSwipe(direction, b); once "b" is selected, further pairs with "b" are filtered out until
     * the page changes.
     */
    suspend fun collect() {
        // Pairs the match on the current page with the latest swipe direction
        pagerState.swipeDirectionAsFlow()
            .combine(
                pagerState.currentPageFlow().mapNotNull { page -> matches.value.getOrNull(page) }
            ) { direction, match -> match to direction }
            .filter { (match, _) -> match.id != matchState.selectedMatch?.id }
            .distinctUntilChanged()
            .collectLatest { (match, direction) ->
                onSwipe(direction, match)
            }
    }
}
