/*
 * Defines an interceptor that claims the five bottom-navigation destinations, Today, News,
 * MatchSchedule, Rmtv and Shop, using a NavigatorHandler supplied by its caller; the set is a
 * fixed persistent set built at construction, and toString prints it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavigatorHandler
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class BottomNavControllerInterceptor constructor(
    override val navigatorHandler: NavigatorHandler,
) : NavControllerInterceptor() {
    override val destinations: PersistentSet<AppDestination> = persistentSetOf(
        AppDestination.Today,
        AppDestination.News,
        AppDestination.MatchSchedule,
        AppDestination.Rmtv,
        AppDestination.Shop,
    )

    override fun toString(): String = "BottomNavControllerInterceptor(destinations=$destinations)"
}
