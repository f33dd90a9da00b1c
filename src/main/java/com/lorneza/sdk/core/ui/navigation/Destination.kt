/*
 * Parcelable navigation target with a route. canNavigate checks authRequired, and toNavDestination
 * defaults to an empty BundleWithKeys.
 */
package com.lorneza.sdk.core.ui.navigation

import android.os.Parcelable

import com.lorneza.sdk.core.shared.model.BundleWithKeys

abstract class Destination : Parcelable {

    abstract val name: String

    abstract val authRequired: Boolean

    abstract val route: String

    abstract fun toNavDestination(args: BundleWithKeys = BundleWithKeys()): NavDestination
}
