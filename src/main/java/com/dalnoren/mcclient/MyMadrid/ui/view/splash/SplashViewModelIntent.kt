/*
 * A closed set of commands the splash view model accepts, so handlers can match every case
 * exhaustively: navigate-and-pop, or badge visibility.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import com.lorneza.sdk.core.ui.navigation.NavDestination

sealed interface SplashViewModelIntent : BaseViewModelIntent {
    data class NavigateAndPop(val destination: NavDestination) : SplashViewModelIntent
    data class SplashBadgeVisibility(val visible: Boolean) : SplashViewModelIntent
}
