/*
 * Sets the transition's target to shown, so anything observing it animates toward visible.
 */
package app.bottomsheet

import androidx.compose.animation.core.MutableTransitionState

private suspend fun ShowTransitionEffect(transitionState: MutableTransitionState<Boolean>) {
    transitionState.targetState = true
}
