/*
 * Routes an action to CoinsStoreNavigator through the shared FragmentNavigationHandler and ignores
 * the action's contents; shouldHandle returns false for every action.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.coins.CoinsStoreNavigator
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler

class CoinsStoreDestinationHandler(private val navigationHandler: FragmentNavigationHandler) :
    ActionHandler<DestinationIntent> {

    /**
     * asks the handler to handle the given action
     */
    override fun handle(action: DestinationIntent) = CoinsStoreNavigator.navigate(navigationHandler)

    override fun shouldHandle(action: DestinationIntent) = false
}
