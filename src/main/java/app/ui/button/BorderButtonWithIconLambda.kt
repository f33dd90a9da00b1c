/*
 * Holds every argument of the library BorderButtonWithIcon and passes them on unchanged when the
 * instance is invoked. This lets a fully configured bordered button be built once and drawn later
 * as a composable call.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon

/**
 * The icon is optional. A null value is passed straight through, so BorderButtonWithIcon decides
 * what happens when no icon is given.
 */
class BorderButtonWithIconLambda(
    private val modifier: Modifier,
    private val cornerRadius: Dp,
    private val enabled: Boolean,
    private val border: BorderStroke,
    private val contentPadding: PaddingValues,
    private val iconSize: Dp,
    private val text: String,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val icon: (@Composable () -> Unit)?,
    private val spacing: Dp,
    private val horizontalAlignment: Alignment.Horizontal,
    private val onClick: () -> Unit
) {
    /**
     * Must be called from a composable context. It adds no state of its own, only the forwarded
     * call.
     */
    @Composable
    operator fun invoke() {
        BorderButtonWithIcon(
            modifier = modifier,
            cornerRadius = cornerRadius,
            enabled = enabled,
            border = border,
            contentPadding = contentPadding,
            iconSize = iconSize,
            text = text,
            textColor = textColor,
            textStyle = textStyle,
            icon = icon,
            spacing = spacing,
            horizontalAlignment = horizontalAlignment,
            onClick = onClick
        )
    }
}
