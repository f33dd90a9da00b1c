/*
 * Starts two coroutines in the receiver scope that watch the pager. One debounces snapshots, maps
 * them against matches into a LoadMoreState and sends distinct results to the toggle callback. The
 * other sends every page value to the page callback. Both end when the scope is cancelled.
 */
package match.scaffold

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.compose.click.PagerStateGetter
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayLayoutDistinctFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayLayoutMapFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.todayLayoutToggleLambda
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.LoadMoreState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * debounce is a FlowPreview API, so the opt-in is needed.
 */
@OptIn(FlowPreview::class)
internal fun CoroutineScope.TodayLayoutEffectScope(
    pagerState: PagerState,
    matches: ImmutableList<Any>,
    loadMoreState: MutableState<LoadMoreState>,
    toggleCallbackState: State<(Boolean) -> Unit>,
    pageCallbackState: State<(Int) -> Unit>
) {
    launch {
        // debounce(100) lets a value through only after 100 ms with no newer one, so a quick swipe
        // across several pages yields a single mapped value.
        snapshotFlow(PagerStateGetter(pagerState, 8))
            .debounce(100)
            .TodayLayoutMapFlow(
                pagerState = pagerState,
                matches = matches
            )
            .onEach {
                // This runs before the distinct filters, so loadMoreState receives every mapped
                // value, repeats included.
                loadMoreState.value = it
            }
            .TodayLayoutDistinctFlow()
            .distinctUntilChanged()
            .collectLatest {
                todayLayoutToggleLambda(toggleCallbackState).invoke(it)
            }
    }
    launch {
        snapshotFlow(PagerStateGetter(pagerState, 9)).collect {
            // The cast throws ClassCastException if the snapshot value is not an Int.
            pageCallbackState.value(it as Int)
        }
    }
}
