/*
 * Defines the interceptor that RootNavGraph registers, covering splash, lock, home, the settings
 * routes, the PeltaVioDetail screen and three auth destinations. The set mixes AppDestination and
 * AuthDestination entries, so it is typed as their common Destination. The NavigatorHandler is
 * supplied by the caller.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.NavigatorHandler
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class DefaultNavControllerInterceptor constructor(
    override val navigatorHandler: NavigatorHandler,
) : NavControllerInterceptor() {
    /**
     * Entries are fixed at construction, and a duplicate entry would be collapsed into one by the
     * set.
     */
    override val destinations: PersistentSet<Destination> = persistentSetOf(
        // Splash
        AppDestination.Splash,
        // Lock
        AppDestination.Lock,
        // Home
        AppDestination.Home,
        // Settings
        AppDestination.Settings,
        AppDestination.SettingsMenu,
        AppDestination.SettingsExperience,
        AppDestination.SettingsNotifications,
        AppDestination.SettingsLanguage,
        AppDestination.SettingsTheme,
        AppDestination.SettingsPersonalData,
        AppDestination.SettingsShippingAddress,
        //Match center
        AppDestination.PeltaVioDetail,
        // Auth
        AuthDestination.Auth,
        AuthDestination.AuthSign,
        AuthDestination.AuthPassword,
    )

    override fun toString(): String = "DefaultNavControllerInterceptor(destinations=$destinations)"
}
