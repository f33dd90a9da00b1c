/*
 * Sets the transition's target, which starts animating toward newValue.
 */
package app.root.coroutines

import androidx.compose.animation.core.MutableTransitionState

suspend fun TargetStateUpdater(
    newValue: Boolean,
    state: MutableTransitionState<Boolean>
) {
    state.targetState = newValue
}
