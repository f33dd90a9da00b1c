/*
 * Sets the transition's target to the given visibility: true shows the sheet and false hides it.
 */
package app.bottomsheet

import androidx.compose.animation.core.MutableTransitionState

private suspend fun TransitionStateSetter(transitionState: MutableTransitionState<Boolean>, visible: Boolean) {
    transitionState.targetState = visible
}
