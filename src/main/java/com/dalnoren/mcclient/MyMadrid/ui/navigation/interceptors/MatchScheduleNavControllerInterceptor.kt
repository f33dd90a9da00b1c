/*
 * Defines an interceptor that claims the Calendar and Rank destinations with a caller-supplied
 * NavigatorHandler; its destination set is a fixed persistent set built at construction, and
 * toString prints the class name with that set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavigatorHandler
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class MatchScheduleNavControllerInterceptor constructor(
    override val navigatorHandler: NavigatorHandler,
) : NavControllerInterceptor() {
    override val destinations: PersistentSet<AppDestination> = persistentSetOf(
        AppDestination.Calendar,
        AppDestination.Rank,
    )

    override fun toString(): String = "MatchScheduleNavControllerInterceptor(destinations=$destinations)"
}
