/*
 * Defines the auth flow's navigation destinations and turns each into a NavDestination that
 * carries its filled-in route and arguments. Auth is the nested graph, and its start screen is
 * AuthSign. AuthSign and AuthPassword are leaf screens parented to Auth. The args helpers build
 * the bundles that toNavDestination substitutes into the route templates.
 */
package com.lorneza.sdk.auth.ui.navigation

import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavGraphDestination
import kotlinx.parcelize.Parcelize

sealed class AuthDestination(
    override val name: String,
    override val route: String,
    override val authRequired: Boolean = false,
) : Destination() {
    @Parcelize
    data object AuthSign : AuthDestination(
        name = DestinationNames.AUTH_SIGN,
        route = DestinationRoutes.AUTH_SIGN,
    )

    @Parcelize
    data object Auth : AuthDestination(
        name = DestinationNames.AUTH,
        route = DestinationRoutes.AUTH
    ) {
        fun args(redirectTo: NavDestination): BundleWithKeys = BundleWithKeys(
            DestinationArgs.REDIRECT_TO to redirectTo
        )
    }

    @Parcelize
    data object AuthPassword : AuthDestination(
        name = DestinationNames.AUTH_PASSWORD,
        route = DestinationRoutes.AUTH_PASSWORD,
    ) {
        /**
         * Bundle keys must match the route placeholder: USERNAME fills {userName}, while
         * REDIRECT_TO travels only in the bundle.
         */
        fun args(userName: String, redirectTo: NavDestination): BundleWithKeys = BundleWithKeys(
            DestinationArgs.USERNAME to userName,
            DestinationArgs.REDIRECT_TO to redirectTo,
        )
    }

    /**
     * Only Auth becomes a NavGraphDestination; a null start destination marks a leaf screen. The
     * when covers all three objects, so a new destination needs its own branch here.
     */
    override fun toNavDestination(args: BundleWithKeys): NavDestination {
        // The auth graph starts at sign-in; its screens have the auth graph as parent.
        val parent: Auth?
        val startDestination: AuthSign?
        when (this) {
            Auth -> {
                startDestination = AuthSign
                parent = null
            }
            AuthSign, AuthPassword -> {
                startDestination = null
                parent = Auth
            }
        }
        val navRoute = DestinationRoutes.toNavRoute(route, args)
        return if (startDestination == null) NavDestination(this, navRoute, parent, args)
        else NavGraphDestination(this, navRoute, parent, startDestination, args)
    }

    companion object {
        /**
         * Matches against route templates, so AuthPassword resolves only from the literal pattern
         * with its placeholder; any other string yields null.
         */
        fun fromRoute(name: String): AuthDestination? = when (name) {
            DestinationRoutes.AUTH_SIGN -> AuthSign
            DestinationRoutes.AUTH_PASSWORD -> AuthPassword
            DestinationRoutes.AUTH -> Auth
            else -> null
        }
    }
}
