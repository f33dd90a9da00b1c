/*
 * Passes any destination and its arguments straight to FragmentNavigationHandler.navigate and
 * returns its result; shouldHandle accepts every action.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler

class FragmentDestinationHandler constructor(private val navigationHandler: FragmentNavigationHandler) :
    ActionHandler<DestinationIntent> {

    /**
     * asks the handler to handle the given action
     */
    override fun handle(action: DestinationIntent) =
        navigationHandler.navigate(action.destination, action.args)

    override fun shouldHandle(action: DestinationIntent) = true
}
