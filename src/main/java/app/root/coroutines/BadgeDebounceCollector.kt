/*
 * Calls the badge-navigation callback each time the transition settles into INVISIBLE. The
 * callback is read through State, so a newer lambda is used without restarting collection.
 */
package app.root.coroutines

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorneza.sdk.core.ui.component.animation.AnimationState
import com.lorneza.sdk.core.ui.extension.animationState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

suspend fun BadgeDebounceCollector(
    visibleState: MutableTransitionState<Boolean>,
    onBadgeNavigationClicked: State<(() -> Unit)>
) {
    snapshotFlow { visibleState.animationState }
        .drop(1)
        .filter { it == AnimationState.INVISIBLE }
        .debounce(10L)
        .collectLatest {
            onBadgeNavigationClicked.value()
        }
}
