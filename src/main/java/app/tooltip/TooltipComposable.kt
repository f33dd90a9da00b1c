/*
 * Captures every Tooltip argument at construction so the composable call can be made later through
 * invoke, which passes each stored value unchanged under the same parameter name. The content slot
 * receives an onClick callback from Tooltip, and attachedContent receives a Modifier.
 */
package app.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.Tooltip
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

class TooltipComposable(
    private val modifier: Modifier,
    private val state: TooltipState,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val content: @Composable (onClick: () -> Unit) -> Unit,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val borderWidth: Dp,
    private val padding: Dp,
    private val viewModel: TooltipViewModel,
    private val attachedContent: @Composable (Modifier) -> Unit,
) {
    /**
     * Must run inside a composition, and since all fields are fixed vals, each call renders
     * Tooltip with the same captured values.
     */
    @Composable
    operator fun invoke() =
        Tooltip(
            modifier = modifier,
            state = state,
            title = title,
            subtitle = subtitle,
            description = description,
            content = content,
            shape = shape,
            backgroundColor = backgroundColor,
            borderWidth = borderWidth,
            padding = padding,
            viewModel = viewModel,
            attachedContent = attachedContent
        )
}
