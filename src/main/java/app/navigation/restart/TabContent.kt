/*
 * Draws one tab as a row of fixed height holding the icon, a fixed gap and then the text, all
 * centred in both directions. The row is selectable with Role.Tab and uses the given indication,
 * so presses show feedback, unlike the indication-free column variant. The text slot runs under
 * the theme's button style with centred alignment, the same style TabTextStyleProvider applies.
 */
package app.navigation.restart

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabHeight
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabIconPadding

class TabContent(private val modifier: Modifier, private val selected: Boolean, private val interactionSource: MutableInteractionSource, private val indication: Indication, private val enabled: Boolean, private val onClick: () -> Unit, private val horizontalPadding: Dp, private val icon: @Composable () -> Unit, private val text: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        // Modifier order matters: the height is fixed first, and selectable comes before padding,
        // so the click area includes the horizontal padding while the icon and text are inset by
        // it. fillMaxWidth comes last and fills whatever width remains inside the padding.
        Row(
            modifier =
                modifier
                    .height(TabHeight)
                    .selectable(
                        selected = selected,
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = enabled,
                        role = Role.Tab,
                        onClick = onClick,
                    ).padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            // requiredWidth ignores the row's constraints, so the gap stays exactly TabIconPadding
            // even in a narrow tab. The gap is added even when the icon draws nothing.
            Spacer(Modifier.requiredWidth(TabIconPadding))
            // The button style is merged over the current text style, so any Text in the slot
            // inherits centred button typography unless it overrides it.
            ProvideTextStyle(
                MaterialTheme.typography.button.copy(
                    textAlign = TextAlign.Center,
                ),
            ) {
                text()
            }
        }
    }
}
