/*
 * Decides whether a navigation destination should be intercepted by matching its route against a
 * set of destinations that each subclass supplies, along with its navigator handler.
 */
package com.lorneza.sdk.core.ui.navigation.interceptors

import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.NavigatorHandler
import kotlinx.collections.immutable.PersistentSet

abstract class NavControllerInterceptor {
    abstract val destinations: PersistentSet<Destination>
    abstract val navigatorHandler: NavigatorHandler

    open fun intercept(destination: Destination): Boolean {
        return destinations.any { it.route == destination.route }
    }
}
