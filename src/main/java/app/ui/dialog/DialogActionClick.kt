/*
 * Wraps a dialog action's onClick as a plain no-argument function. Each call builds a new
 * DialogVisibilityManager over the shared visible state and passes it to onClick, with a second
 * argument chosen by kind.
 */
package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState
import app.ui.transition.DialogVisibilityManager
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties

internal class DialogActionClick(
    private val actionProperties: DialogActionProperties,
    private val visibleState: MutableTransitionState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // 0: main action, otherwise secondary action
        when (kind) {
            // Kind 0 passes 2. Any other value, such as 1 or -1, passes 3.
            0 -> actionProperties.onClick.invoke(
                    DialogVisibilityManager(visibleState, 2)
                    )
            else -> actionProperties.onClick.invoke(
                    DialogVisibilityManager(visibleState, 3)
                    )
        }
    }
}
