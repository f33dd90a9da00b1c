package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.BOTTOM_NAVIGATION_BAR_TAG
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.BottomNavigationDefaults
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.navigation.NavDestination as AppNavDestination

/**
 * The bar itself: one row of the items, the one whose route holds the current destination shown
 * selected. A tap reports the item's destination.
 */
@Composable
fun BottomNavContent(
    modifier: Modifier,
    bottomBarHeight: Dp,
    navItems: List<BottomNavItem>,
    currentDestination: NavDestination?,
    onBottomNavTap: (AppNavDestination) -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(bottomBarHeight)
            .testTag(BOTTOM_NAVIGATION_BAR_TAG),
        color = CibelesTheme.colors.primaryWhite,
        shadowElevation = BottomNavigationDefaults.elevation,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BottomNavigationRow(
                items = navItems,
                destination = currentDestination,
                onItemTap = { item -> onBottomNavTap(item.navDest) },
                onItemLongPress = {},
            )
        }
    }
}
