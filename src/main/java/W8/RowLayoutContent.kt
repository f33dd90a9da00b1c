/*
 * Lays out navigation items in a full-width row of fixed height inset by horizontal padding,
 * spreading them with SpaceBetween and aligning them to the top.
 */
package W8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun RowLayoutContent(
    horizontalPadding: Dp,
    height: Dp,
    content: @Composable RowScope.() -> Unit
) {
    // Padding comes before fillMaxWidth, so the items span the full width minus both paddings;
    // selectableGroup marks the row as one group of selectable items for accessibility services.
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(height)
            .selectableGroup(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        content = content
    )
}
