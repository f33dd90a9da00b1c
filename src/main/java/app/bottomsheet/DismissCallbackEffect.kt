/*
 * Calls the latest dismiss callback only when the transition both targets hidden and has settled
 * there, which means the exit has finished.
 */
package app.bottomsheet

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State

private suspend fun DismissCallbackEffect(
    transitionState: MutableTransitionState<Boolean>,
    dismissCallbackState: State<() -> Unit>
) {
    if (!transitionState.targetState && !transitionState.currentState) {
        dismissCallbackState.value()
    }
}
