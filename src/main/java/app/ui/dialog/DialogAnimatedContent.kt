/*
 * Supplies a dialog body for an animated visibility block by rendering DialogContent from the
 * stored DialogProperties, mapping message to subtitle and forwarding the shared visible state and
 * both action property sets.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContent
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties

internal class DialogAnimatedContent(
    private val visibleState: MutableTransitionState<Boolean>,
    private val properties: DialogProperties
) {
    /**
     * As an extension operator it can only be called where an AnimatedVisibilityScope receiver
     * exists.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        DialogContent(
            icon = properties.icon,
            title = properties.title,
            subtitle = properties.message,
            animVisibleState = visibleState,
            mainActionProperties = properties.mainActionProperties,
            secondaryActionProperties = properties.secondaryActionProperties
        )
    }
}
