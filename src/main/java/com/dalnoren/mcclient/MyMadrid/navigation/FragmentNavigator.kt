/*
 * Low-level operations on named fragment stacks: push or replace a fragment, pop, read the current
 * one, and switch, clear or remove stacks. Unlike FragmentNavigationHandler, its switchStack
 * returns nothing.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import androidx.fragment.app.Fragment

interface FragmentNavigator {
    fun isRoot(): Boolean
    fun pop()
    fun push(pushInStack: Boolean, fragment: Fragment)
    fun replace(fragment: Fragment)
    fun getCurrentFragment(): Fragment?
    fun clearStack()
    fun getCurrentStackId(): String?
    fun switchStack(stackId: String)
    fun removeStack(stackId: String)
    fun getStacksSize(): Int
    fun getCurrentStackSize(): Int
}
