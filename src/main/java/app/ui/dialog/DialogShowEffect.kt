/*
 * Starts the dialog's enter transition by setting the visible state's target to true.
 */
package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState

internal suspend fun DialogShowEffect(
    visibleState: MutableTransitionState<Boolean>
) {
    visibleState.targetState = true
}
