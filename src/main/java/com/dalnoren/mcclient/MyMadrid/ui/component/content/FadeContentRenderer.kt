/*
 * Maps each ContentState to one of three composable slots given at construction. It runs inside an
 * AnimatedContent scope for the state being shown.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

internal class FadeContentRenderer(
    private val initialContent: @Composable () -> Unit,
    private val availableContent: @Composable () -> Unit,
    private val emptyContent: @Composable (EmptyState) -> Unit
) {
    @Composable
    fun AnimatedContentScope.FadeContent(targetState: ContentState) {
        // The when covers every subtype of the sealed interface, so adding a state breaks
        // compilation here until it is handled.
        when (targetState) {
            is ContentState.Initial -> initialContent()
            is ContentState.Empty -> emptyContent(targetState.state)
            is ContentState.Available -> availableContent()
        }
    }
}
