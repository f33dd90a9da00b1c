/*
 * Captures the arguments of the properties-based DialogContent overload as a composable function
 * object, so a dialog body with built-in actions can be passed wherever a plain composable lambda
 * is expected. Invoking it forwards every field to DialogContent, mapping contentColor to the icon
 * tint and message to the subtitle.
 */
package app.ui.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContent
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties

private class DialogWithActionsComposable(
    private val modifier: Modifier,
    private val icon: Icon.Drawable?,
    private val contentColor: Color,
    private val title: UiText,
    private val message: UiText?,
    private val visibleState: MutableTransitionState<Boolean>,
    private val mainActionProperties: DialogActionProperties,
    private val secondaryActionProperties: DialogActionProperties?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The shared visible state goes in together with the action properties, and
        // secondaryActionProperties may be null.
        DialogContent(
            modifier = modifier,
            icon = icon,
            iconTint = contentColor,
            title = title,
            subtitle = message,
            animVisibleState = visibleState,
            mainActionProperties = mainActionProperties,
            secondaryActionProperties = secondaryActionProperties
        )
    }
}
