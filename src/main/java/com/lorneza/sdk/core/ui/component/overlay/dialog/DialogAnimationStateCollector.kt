/*
 * Passes on only INVISIBLE animation states to the wrapped collector and drops all others.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog

import com.lorneza.sdk.core.ui.component.animation.AnimationState
import kotlinx.coroutines.flow.FlowCollector

class DialogAnimationStateCollector(
    private val collector: FlowCollector<AnimationState>
):FlowCollector<AnimationState>{
    override suspend fun emit(value: AnimationState) {
        // Equality picks which values pass, and the constant is then re-emitted.
        if (value == AnimationState.INVISIBLE) {
            collector.emit(AnimationState.INVISIBLE)
        }
    }

}
