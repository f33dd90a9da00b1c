/*
 * Hands content a PaddingValues that has only a bottom inset, either forced to zero or taken from
 * a pixel count.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp

@Composable
private fun BottomPaddingContent(
    isBottomPaddingZero: Boolean,
    measureScope: SubcomposeMeasureScope,
    bottomPaddingPx: Int,
    content: @Composable (PaddingValues) -> Unit
) {
    // toDp uses the measure scope's density, so 84 px at density 2.0 gives 42.dp; the zero flag
    // skips the conversion.
    val bottomPadding = if (isBottomPaddingZero) 0.dp else with(measureScope) { bottomPaddingPx.toDp() }
    content(PaddingValues(bottom = bottomPadding))
}
