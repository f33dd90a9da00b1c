/*
 * Renders the bottom navigation bar by passing its five arguments to BottomNavigationBar unchanged
 * and in the same order, adding no state or logic.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.BottomNavigationBar
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.lorneza.sdk.core.ui.navigation.NavDestination

@Composable
fun BottomNavigationBarContent(
    isVisible: Boolean,
    modifier: Modifier,
    items: List<BottomNavItem>,
    elevation: Dp,
    onBottomNavTap: (NavDestination) -> Unit
) {
    // Arguments are positional, so their order must match BottomNavigationBar's parameters.
    BottomNavigationBar(
        isVisible,
        modifier,
        items,
        elevation,
        onBottomNavTap
    )
}
