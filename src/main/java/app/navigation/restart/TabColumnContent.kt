/*
 * Lays out tab content as a centred, full-width column that acts as one selectable tab. The
 * selection flag, enabled flag and click handler go straight to selectable with Role.Tab, so
 * accessibility services report it as a tab. Indication is null, so a press draws no ripple, while
 * the interaction source still receives the press events.
 */
package app.navigation.restart

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class TabColumnContent(private val modifier: Modifier, private val selected: Boolean, private val interactionSource: MutableInteractionSource, private val enabled: Boolean, private val onClick: () -> Unit, private val content: @Composable ColumnScope.() -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caller's modifier wraps the outside, and the selectable region takes the size
        // produced by fillMaxWidth, so taps anywhere across the width select the tab.
        Column(
            modifier =
                modifier
                    .selectable(
                        selected = selected,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Tab,
                        onClick = onClick,
                    ).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Children are stacked vertically and centred both ways by the column's alignment and
            // arrangement.
            content()
        }
    }
}
