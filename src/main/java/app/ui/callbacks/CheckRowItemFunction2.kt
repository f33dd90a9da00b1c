package app.ui.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.checkRow.CheckRowItem

/**
 * Renders CheckRowItem again with the captured arguments
 *
 * @property modifier The modifier to apply to this layout component
 * @property title The title text to display
 * @property enabled Whether the row is enabled
 * @property selected Whether the row is selected
 * @property onClick The callback to be invoked when this row is clicked
 * @property style The style used to render this row
 * @property subtitle The subtitle text to display
 * @property startPaddingPct The start padding
 * @property endPaddingPct The end padding
 * @property contentPadding The padding values for this row's content
 * @property maxLines Maximum number of lines to display
 */
class CheckRowItemFunction2(
    val modifier: Modifier,
    val title: String,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: () -> Unit,
    val style: Int,
    val subtitle: String?,
    val startPaddingPct: Dp,
    val endPaddingPct: Dp,
    val contentPadding: PaddingValues,
    val maxLines: Int
) {

    /**
     * Renders the check row item with the configured parameters
     */
    @Composable
    operator fun invoke() {
        // Every captured value is forwarded unchanged, so this call matches the one that built the
        // instance. A parameter added to CheckRowItem must also be captured here, or this call
        // will not pass it. Being @Composable, invoke can only run inside a composition.
        CheckRowItem(
            modifier = modifier,
            title = title,
            enabled = enabled,
            selected = selected,
            onClick = onClick,
            style = style,
            subtitle = subtitle,
            startPaddingPct = startPaddingPct,
            endPaddingPct = endPaddingPct,
            contentPadding = contentPadding,
            maxLines = maxLines
        )
    }
}
