/*
 * Defines the fixed set of bottom navigation tabs. Each tab pairs a title string resource, a
 * navigation destination built from AppDestination, and two raw icon resources, one for the light
 * theme and one for the dark theme; getIcon in BottomNavItemKt chooses between the two icons at
 * composition time.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavDestination

/**
 * Because the class is sealed, a when expression over BottomNavItem can cover these five objects
 * exhaustively without an else branch.
 */
sealed class BottomNavItem(
    @StringRes val title: Int,
    val navDest: NavDestination,
    @RawRes val icon: Int,
    @RawRes val iconDark: Int
) {
    data object Today : BottomNavItem(
        R.string.bottomnav_today,
        AppDestination.Today.toNavDestination(),
        R.raw.clock_bottombar,
        R.raw.clock_bottombar_dark
    )
    data object News : BottomNavItem(
        R.string.bottomnav_news,
        AppDestination.News.toNavDestination(),
        R.raw.newspaper_bottombar,
        R.raw.newspaper_bottombar_dark
    )
    data object RMTV : BottomNavItem(
        R.string.bottomnav_rmtv,
        AppDestination.Rmtv.toNavDestination(),
        R.raw.tv_bottombar,
        R.raw.tv_bottombar_dark
    )
    data object Shop : BottomNavItem(
        R.string.bottomnav_shop,
        AppDestination.Shop.toNavDestination(),
        R.raw.ic_shop,
        R.raw.ic_shop_dark
    )
    /**
     * The Calendar tab leads to the MatchSchedule destination, not to a destination named
     * Calendar.
     */
    data object Calendar : BottomNavItem(
        R.string.bottomnav_calendar,
        AppDestination.MatchSchedule.toNavDestination(),
        R.raw.calendar_bottombar,
        R.raw.calendar_bottombar_dark
    )
}
