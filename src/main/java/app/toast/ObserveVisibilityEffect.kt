/*
 * Reports when a toast's exit animation has finished, by watching the transition's animation
 * state.
 */
package app.toast

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorneza.sdk.core.ui.component.animation.AnimationState
import com.lorneza.sdk.core.ui.extension.animationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserveVisibilityEffect(
    private val state: MutableTransitionState<Boolean>,
    private val progressState: State<() -> Unit>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        //region Monitor visibility changes
        snapshotFlow { state.animationState }.collectLatest {
            //region Dismiss toast when exiting animation is finished
            if (state.animationState == AnimationState.INVISIBLE) {
                // snapshotFlow emits only on change and includes the initial value. So the
                // callback runs once each time the state becomes INVISIBLE, and at once if it
                // starts INVISIBLE.
                progressState.value.invoke()
            }
        }
    }
}
