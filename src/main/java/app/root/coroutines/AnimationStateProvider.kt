/*
 * Builds lambdas over one shared MutableTransitionState. One reads its animation state, one starts
 * hiding it, and one reads its current visibility.
 */
package app.root.coroutines

import androidx.compose.animation.core.MutableTransitionState
import com.lorneza.sdk.core.ui.component.animation.AnimationState
import com.lorneza.sdk.core.ui.extension.animationState

fun AnimationStateProvider(
    visibleState: MutableTransitionState<Boolean>,
): () -> AnimationState = {
    visibleState.animationState
}

/**
 * Sets only the target, so currentState stays true until the exit transition finishes.
 */
fun AnimationHider(
    visibleState: MutableTransitionState<Boolean>,
): () -> Unit = {
    visibleState.targetState = false
}

fun CurrentStateProvider(
    visibleState: MutableTransitionState<Boolean>,
): () -> Boolean = {
    visibleState.currentState
}
