/*
 * Keeps a pager in step with a header index: each value that passes the filtered snapshot flow
 * scrolls the pager to headerIndexData.index, then runs the force-index callback. It suspends
 * until its calling coroutine is cancelled.
 */
package match.scaffold

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.today.HeaderIndexStateLambda
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayLayoutFilterFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.todayLayoutForceIndexLambda
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import kotlinx.coroutines.flow.collectLatest

// Scrolls the pager to the header's index whenever the filtered flow emits, then forces the index.
internal suspend fun HeaderIndexObserverEffect(
    headerIndexData: MatchHeaderIndexData,
    pagerState: PagerState,
    onForceIndexState: State<() -> Unit>
) {
    snapshotFlow(HeaderIndexStateLambda(headerIndexData, 1)).TodayLayoutFilterFlow(
        headerIndexData = headerIndexData,
        pagerState = pagerState
    ).collectLatest {
        // collectLatest cancels a scroll still running when a newer value arrives, so the force
        // callback for that value never runs.
        pagerState.scrollToPage(headerIndexData.index)
        todayLayoutForceIndexLambda(onForceIndexState).invoke()
    }
}
