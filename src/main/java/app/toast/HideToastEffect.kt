/*
 * Hides a toast when an overlay event arrives: it sets the transition target to false, then calls
 * the latest onDismiss with true.
 */
package app.toast

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal class HideToastEffect(
    private val state: MutableTransitionState<Boolean>,
    private val onDismiss: State<(Boolean) -> Unit>
) {
    /**
     * The action itself is not read, so every event hides the toast the same way.
     */
    suspend operator fun invoke(action: OverlayEventAction) {
        //region Hide and notify
        state.targetState = false
        onDismiss.value.invoke(true)
    }
}
