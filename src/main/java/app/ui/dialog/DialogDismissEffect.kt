/*
 * Starts the dialog's hide transition by setting the shared visible state's target to false.
 */
package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction

internal suspend fun DialogDismissEffect(
    action: OverlayEventAction,
    visibleState: MutableTransitionState<Boolean>
) {
    visibleState.targetState = false
}
