/*
 * Collects the transition's animation state and turns the badge flag on once the state comes back
 * to INVISIBLE after having left it.
 */
package app.root.coroutines

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.lorneza.sdk.core.ui.component.animation.AnimationState
import com.lorneza.sdk.core.ui.extension.animationState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile

suspend fun AnimationWatcher(
    visibleState: MutableTransitionState<Boolean>,
    localRMBadgeVisible: MutableState<Boolean>
) {
    snapshotFlow { visibleState.animationState }
        .dropWhile { it == AnimationState.INVISIBLE }
        .collectLatest {
            // Checks the live state, not the emitted value.
            if (visibleState.animationState == AnimationState.INVISIBLE){
                localRMBadgeVisible.value = true
            }
        }
}
