package app.ui.transition

import androidx.compose.animation.core.MutableTransitionState

/**
 * The callback a dialog action hands to its onClick: calling it hides the dialog by animating its
 * visible state to false. kind tells the main action (2) from the secondary one (3).
 */
class DialogVisibilityManager(
    private val visibleState: MutableTransitionState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        visibleState.targetState = false
    }
}
