/*
 * Exposes a source flow whose collection goes through DialogAnimationStateCollector, so collectors
 * see only its INVISIBLE states.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog

import com.lorneza.sdk.core.ui.component.animation.AnimationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DialogAnimationStateFlow(
    private val source: Flow<AnimationState>
) : Flow<AnimationState> {
    override suspend fun collect(collector: FlowCollector<AnimationState>) {
        // Each collect builds a fresh wrapper and collects the source once for it.
        source.collect(DialogAnimationStateCollector(collector))
    }
}
