package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.ui.transition.DialogVisibilityManager
import com.lorneza.sdk.core.ui.component.overlay.dialog.filterFlow
import kotlinx.coroutines.flow.collectLatest

private suspend fun DialogVisibilityCollector(
    visibleState: MutableTransitionState<Boolean>,
    openState: State<() -> Unit>
) {
    // collectLatest cancels a still-running DialogStateEffect when a newer filtered state arrives.
    // snapshotFlow emits only when the read value changes.
    snapshotFlow(DialogVisibilityManager(visibleState, 4))
        .filterFlow()
        .collectLatest { animationState ->
            DialogStateEffect(animationState, openState)
        }
}
