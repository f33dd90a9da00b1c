/*
 * A null route is passed to the factory as an empty string, and the factory may return null.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.navigation.compose.ComposeNavigator

internal fun ComposeNavigator.Destination.toDestination(destinationFactory: DestinationFactory): Destination? {
    return destinationFactory.createFromRoute(route ?: "")
}
