/*
 * Reports an empty, inert navigation state: every query returns null or zero, every boolean action
 * returns false, and clearing or removing stacks does nothing, so callers see navigation as
 * refused and going back as impossible.
 */
package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A no-operation implementation of [FragmentNavigationHandler] that does nothing.
 */
object NoOpNavigationHandler : FragmentNavigationHandler {
    override fun switchStack(stackId: String): Boolean {
        return false
    }

    override fun getCurrentStackId(): String? {
        return null
    }

    override fun getStacksSize(): Int {
        return 0
    }

    override fun getCurrentStackSize(): Int {
        return 0
    }

    override fun getCurrentFragment(): Fragment? {
        return null
    }

    /**
     * Ignores args and returns false for every destination, which the NavigationHandler contract
     * reads as intercepted or not handled.
     */
    override fun navigate(destination: AppDestinations.Destination, args: Bundle?): Boolean {
        return false
    }

    override fun clearStack() {
        // No-op
    }

    override fun removeStack(stackId: String) {
        // No-op
    }

    override fun canGoBack(): Boolean {
        return false
    }

    override fun goBack(): Boolean {
        return false
    }
}
