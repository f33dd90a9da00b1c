/*
 * Describes a navigation target as a Parcelable value: the destination itself, the route string
 * used to navigate, an optional parent destination and argument data. It also lets callers walk up
 * the parent chain to test ancestry.
 */
package com.lorneza.sdk.core.ui.navigation

import android.os.Parcelable
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import kotlinx.parcelize.Parcelize

@Parcelize
open class NavDestination internal constructor(
    open val destination: Destination,
    open val navRoute: String,
    open val parentDestination: Destination? = null,
    open val data: BundleWithKeys = BundleWithKeys(),
) : Parcelable {

    /**
     * Rebuilds the parent from parentDestination with this instance's data and returns true when
     * its route matches either the checked destination's route or that destination's parent route.
     * Otherwise it recurses on the rebuilt parent, and returns false once a level has no
     * parentDestination.
     */
    fun hasAncestor(navDestToCheck: NavDestination): Boolean {
        val parentDest = parentDestination?.toNavDestination(data) ?: return false
        return if (parentDest.destination.route == navDestToCheck.destination.route ||
            parentDest.destination.route == navDestToCheck.parentDestination?.route
        ) {
            true
        } else {
            parentDest.hasAncestor(navDestToCheck)
        }
    }

    override fun toString(): String {
        return "NavDestination(destination=$destination" +
            ",navRoute=$navRoute" +
            ",parentDestination=$parentDestination" +
            ",data=$data" +
            ",isRootGraph=${isRootGraph()})"
    }

    /**
     * Stays false for plain destinations; NavGraphDestination overrides it to return true.
     */
    open fun isRootGraph(): Boolean = false
}
