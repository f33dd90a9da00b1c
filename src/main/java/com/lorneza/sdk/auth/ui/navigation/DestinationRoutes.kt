/*
 * Route templates for the auth screens, plus substitution of argument values into their
 * placeholders.
 */
package com.lorneza.sdk.auth.ui.navigation

import com.lorneza.sdk.core.shared.model.BundleWithKeys

object DestinationRoutes {
    const val AUTH_SIGN = "auth/sign"
    const val AUTH = "auth"
    const val AUTH_PASSWORD = "auth/password/{userName}"
    /**
     * For each key found in the route, replaces {key} with its string value. For example, USERNAME
     * "user1" turns auth/password/{userName} into auth/password/user1. Keys that are absent from
     * the route or have no string value leave it unchanged.
     */
    fun toNavRoute(route: String, args: BundleWithKeys): String =
        args.keys.fold(initial = route) { acc, current ->
            if (acc.contains(current)) args.bundle.getString(current)?.let {
                acc.replace("{$current}", it)
            } ?: acc
            else acc
        }
}
