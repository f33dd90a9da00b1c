/*
 * Draws the leading part of a section tile's row and fills the space left by the other row
 * children through weight(1f). It is not a lambda type: callers invoke it with a RowScope, which
 * supplies weight and align.
 */
package app.section.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderSingleItem
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class SectionTileHeader(
    val selected: Boolean,
    val item: SectionItemData.Single?,
    val title: UiText?
) {
    @Composable
    operator fun invoke(scope: RowScope): Unit = with(scope) {
        // If selected and an item exists, the item itself is shown, rendered unselected and
        // disabled. Otherwise the title is shown, and if title is null nothing is drawn.
        if (selected && item != null) {
            renderSingleItem(Modifier.weight(1f), item, false, false)
        } else if (title != null) {
            // The resolved string is reused as the content description, so screen readers announce
            // the visible text.
            val text = title.asString()
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically)
                    .semantics { contentDescription = text },
                color = CibelesTheme.colors.label,
                style = CibelesTheme.typography.textXSmall,
            )
        }
    }
}
