/*
 * A NavigationHandler that also exposes fragment back stacks: the current fragment, going back,
 * and switching, clearing, removing and sizing stacks named by string ids. Here switchStack
 * returns a Boolean.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import androidx.fragment.app.Fragment

interface FragmentNavigationHandler: NavigationHandler {
    fun getCurrentFragment(): Fragment?
    fun goBack(): Boolean
    fun canGoBack(): Boolean
    fun clearStack()
    fun getCurrentStackId(): String?
    fun switchStack(stackId: String): Boolean
    fun removeStack(stackId: String)
    fun getStacksSize(): Int
    fun getCurrentStackSize(): Int
}
