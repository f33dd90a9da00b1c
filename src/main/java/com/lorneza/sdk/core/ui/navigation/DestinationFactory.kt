/*
 * Resolves a route string to a Destination, or null when none matches.
 */
package com.lorneza.sdk.core.ui.navigation

abstract class DestinationFactory {
    abstract fun createFromRoute(route: String): Destination?
}
