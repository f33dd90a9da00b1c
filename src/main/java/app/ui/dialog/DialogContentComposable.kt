/*
 * Packages the arguments of the slot-based DialogContent overload as a composable function object.
 * Invoking it renders DialogContent with caller-built action content, mapping contentColor to the
 * icon tint and message to the subtitle.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContent

private class DialogContentComposable(
    private val modifier: Modifier,
    private val icon: Icon.Drawable?,
    private val contentColor: Color,
    private val title: UiText,
    private val message: UiText?,
    private val mainActionContent: @Composable () -> Unit,
    private val secondaryActionContent: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No visible state is passed here, and the two action lambdas are rendered exactly as
        // given.
        DialogContent(
            modifier = modifier,
            icon = icon,
            iconTint = contentColor,
            title = title,
            subtitle = message,
            mainActionContent = mainActionContent,
            secondaryActionContent = secondaryActionContent
        )
    }
}
