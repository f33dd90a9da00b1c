/*
 * Shows the bottom navigation bar and slides it in or out over 200 ms whenever visible changes. It
 * reads the current back-stack entry from the shared NavController instance and passes that
 * entry's destination to BottomNavContent along with the items. Taps are not handled here: each
 * one goes back to the caller through onBottomNavTap.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component

import app.compose.BottomNavContent
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideIn
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination

const val BOTTOM_NAVIGATION_BAR_TAG = "bottom_navbar"

@Composable
fun BottomNavigationBar(
    visible: Boolean,
    modifier: Modifier = Modifier,
    navItems: List<BottomNavItem> = listOf(
        BottomNavItem.Today,
        BottomNavItem.News,
        BottomNavItem.Calendar,
        BottomNavItem.RMTV,
        BottomNavItem.Shop,
    ),
    bottomBarHeight: Dp = dimensionResource(id = R.dimen.bottom_navbar_height),
    onBottomNavTap: (NavDestination) -> Unit,
) {
    val navBackStackEntry by NavController.instance.currentBackStackEntryAsState(AppDestination.Today)
    // This is null while there is no entry, and BottomNavContent then receives null as the current
    // destination.
    val currentDestination = navBackStackEntry?.destination

    // Only visibility is animated here; modifier goes to the inner content, not to this wrapper.
    AnimatedSlideIn(
        visible = visible,
        spec = tween(durationMillis = 200),
    ) {
        BottomNavContent(
            modifier = modifier,
            bottomBarHeight = bottomBarHeight,
            navItems = navItems,
            currentDestination = currentDestination,
            onBottomNavTap = onBottomNavTap,
        )
    }
}
