package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/**
 * Suspending observer that reacts to scroll position snapshots.
 *
 * Filters the scroll snapshots against [state], combines them with a second
 * scroll snapshot flow that is cut off by [ScrollPositionChangedCheck], runs
 * [ScrollToPositionAction] on every combined value and hands the latest one to
 * [ScrollFlagSetter]. The pipeline is debounced by 10 ms.
 *
 * @param scrollState    current scroll state to observe.
 * @param state          mutable boolean state updated by [ScrollFlagSetter].
 * @param counter        counter read by the take-while check and the scroll action.
 */
suspend fun ScrollSnapshotDebouncer(
    scrollState: ScrollState,
    state: MutableState<Boolean>,
    counter: MutableIntState
) {
    // Emits only once the flag is false, a position above zero has arrived, and the guarded flow
    // has emitted; the result is always the guarded position. Only a position held for 10 ms
    // reaches the setter, and a newer one cancels it.
    snapshotFlow { scrollState.value }
        .filterNot { state.value }
        .filter { it > 0 }
        .combine(
            snapshotFlow { scrollState.value }
                .takeWhile(ScrollPositionChangedCheck(counter))
        ) { _, z -> z }
        .onEach(ScrollToPositionAction(scrollState, counter))
        .debounce(10)
        .collectLatest(ScrollFlagSetter(state))
}
