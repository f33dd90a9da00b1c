/*
 * Narrows the owner's navigationHandler to a FragmentNavigationHandler, giving callers the stack
 * operations without a cast.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

interface FragmentNavigationHandlerOwner: NavigationHandlerOwner {
    override val navigationHandler: FragmentNavigationHandler
}
