package com.lorneza.sdk.core.ui.extension

import androidx.compose.animation.core.MutableTransitionState
import com.lorneza.sdk.core.ui.component.animation.AnimationState

/**
 * Retrieves the current animation state of a [MutableTransitionState] of type [Boolean].
 *
 * This property evaluates the transition state and returns the corresponding [AnimationState].
 * The logic is as follows:
 * - If the transition is idle and the current state is `true`, the state is [AnimationState.VISIBLE].
 * - If the transition is not idle and the current state is `true`, the state is [AnimationState.DISAPPEARING].
 * - If the transition is idle and the current state is `false`, the state is [AnimationState.INVISIBLE].
 * - In all other cases, the state is [AnimationState.APPEARING].
 */
internal val MutableTransitionState<Boolean>.animationState: AnimationState
    get() = when {
        // Idle means the current state equals the target, so the value shows where the transition
        // settled.
        isIdle && currentState -> AnimationState.VISIBLE
        // Still moving while current is true means it is heading to false, hence disappearing.
        !isIdle && currentState -> AnimationState.DISAPPEARING
        isIdle && !currentState -> AnimationState.INVISIBLE
        else -> AnimationState.APPEARING
    }
