/*
 * Holds the parameters of one tab with a leading icon, and when render is called from a composable
 * context it forwards every one of them unchanged to CustomLeadingIconTab, so the tab can be built
 * as an object first and drawn later.
 */
package app.navigation.restart

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomLeadingIconTab

class CustomLeadingIconTabContent(
    private val height: Dp,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val text: @Composable() (() -> Unit),
    private val icon: @Composable() (() -> Unit),
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val contentColor: Color,
    private val backgroundColor: Color,
) {
    @Composable
    fun render() {
        // Arguments are passed by name, so their order here need not match the callee's parameter
        // list.
        CustomLeadingIconTab(
            modifier = modifier,
            selected = selected,
            onClick = onClick,
            interactionSource = interactionSource,
            enabled = enabled,
            height = height,
            text = text,
            icon =  icon,
            contentColor = contentColor,
            backgroundColor = backgroundColor
        )
    }

}
