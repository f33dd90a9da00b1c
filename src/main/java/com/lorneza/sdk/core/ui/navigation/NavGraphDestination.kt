/*
 * Marks a destination that is itself a navigation graph and adds the start destination that graph
 * opens on. The other fields are overridden and passed unchanged to the NavDestination
 * constructor, so ancestry checks and parceling behave as for any destination.
 */
package com.lorneza.sdk.core.ui.navigation

import com.lorneza.sdk.core.shared.model.BundleWithKeys
import kotlinx.parcelize.Parcelize

@Parcelize
class NavGraphDestination internal constructor(
    override val destination: Destination,
    override val navRoute: String,
    override val parentDestination: Destination? = null,
    val startDestination: Destination,
    override val data: BundleWithKeys = BundleWithKeys()
) : NavDestination(
    destination = destination,
    navRoute = navRoute,
    parentDestination = parentDestination,
    data = data
) {
    /**
     * Always true here, so toString and any caller testing isRootGraph treat this destination as a
     * graph.
     */
    override fun isRootGraph(): Boolean = true

    override fun toString(): String {
        return "NavGraphDestination(destination=$destination" +
            ",navRoute=$navRoute" +
            ",parentDestination=$parentDestination" +
            ",startDestination=$startDestination" +
            ",data=$data" +
            ",isRootGraph=${isRootGraph()})"
    }
}
