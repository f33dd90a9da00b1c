package com.lorneza.sdk.core.ui.navigation

import javax.inject.Provider

/**
 * A Provider<NavController> implementation that provides a single instance of a NavController.
 *
 * @param navController The NavController to provide.
 */
class NavControllerProvider(private val navController: NavController) : Provider<NavController> {
    /**
     * Returns the NavController.
     *
     * @return The NavController.
     */
    override fun get(): NavController = navController
}
