/*
 * Watches the visible state's animation state through a snapshot flow. For each value that the
 * DialogAnimationStateFlow wrapper emits, it runs the current open callback.
 */
package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogAnimationStateFlow
import com.lorneza.sdk.core.ui.extension.animationState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DialogVisibilityCollector(
    visibleState: MutableTransitionState<Boolean>,
    openState: State<() -> Unit>
) {
    // collectLatest cancels a handler that is still running when a newer animation state arrives.
    DialogAnimationStateFlow(snapshotFlow { visibleState.animationState })
        .collectLatest { animationState ->
            DialogStateEffect(animationState, openState)
        }
}
