/*
 * Passes its padding, colors, elevation and RowScope content straight through to
 * CustomBottomNavigation with no defaults or changes; the content lambda is where row items such
 * as BottomNavigationItemWrapper are placed.
 */
package W8

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.CustomBottomNavigation

/**
 * Every parameter is required, so each call site must supply all styling values explicitly.
 */
@Composable
fun CustomBottomNavigationWrapper(
    modifier: Modifier,
    startPaddingIcon: Dp,
    topPaddingIcon: Dp,
    containerColor: Color,
    colorSelected: Color,
    elevation: Dp,
    content: @Composable RowScope.() -> Unit
) {
    CustomBottomNavigation(
        modifier = modifier,
        startPaddingIcon = startPaddingIcon,
        topPaddingIcon = topPaddingIcon,
        containerColor = containerColor,
        colorSelected = colorSelected,
        elevation = elevation,
        content = content
    )
}
