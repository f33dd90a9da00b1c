/*
 * Pairs the current and previous navigation destinations; either may be null.
 */
package com.lorneza.sdk.core.ui.navigation

data class NavDestinationHistory internal constructor(
    val current: NavDestination?,
    val previous: NavDestination?,
) {
    override fun toString(): String {
        return "NavDestinationHistory(current=$current,previous=$previous)"
    }
}
