/*
 * Forwards each argument unchanged, under the same name, to BottomNavigationItemCustom, so callers
 * get a navigation item composable with that exact parameter list and no defaults.
 */
package W8

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.BottomNavigationItemCustom

/**
 * As a RowScope extension it can only be called with a row receiver, such as inside the content
 * lambda that CustomBottomNavigationWrapper or RowLayoutContent accepts.
 */
@Composable
fun RowScope.BottomNavigationItemWrapper(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    label: @Composable (() -> Unit)?,
    alwaysShowLabel: Boolean,
    colorSelected: Color,
    colorUnselected: Color,
    interactionSource: MutableInteractionSource
) {
    BottomNavigationItemCustom(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        label = label,
        alwaysShowLabel = alwaysShowLabel,
        colorSelected = colorSelected,
        colorUnselected = colorUnselected,
        interactionSource = interactionSource
    )
}
