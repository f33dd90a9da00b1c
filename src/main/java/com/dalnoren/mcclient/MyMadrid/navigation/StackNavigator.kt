package com.dalnoren.mcclient.MyMadrid.navigation

import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation.StackNavigationController

/**
 * Implementation of FragmentNavigator using the stack navigation pattern.
 * 
 * This class implements the FragmentNavigator interface by delegating to
 * a StackNavigationController, which manages fragment transactions and navigation
 * history.
 * 
 * Responsibilities:
 * - Push new fragments onto the navigation stack
 * - Pop fragments from the navigation stack
 * - Replace the current fragment
 * - Clear the navigation stack
 * - Provide insights into the stack state (current fragment, size, etc.)
 * 
 * @property controller The StackNavigationController that manages fragment transactions
 */
class StackNavigator(private val controller: StackNavigationController) : FragmentNavigator {
    /**
     * Switches to a specific stack by ID.
     * 
     * @param stackId The unique identifier of the stack to switch to
     */
    override fun switchStack(stackId: String) {
        // Interceptors are not checked here. The handlers run them before calling this.
        controller.switchStack(stackId)
    }

    /**
     * Gets the ID of the current active stack.
     * 
     * @return The currently active stack's ID
     */
    override fun getCurrentStackId(): String? {
        return controller.getCurrentStackId()
    }

    /**
     * Gets the total number of stacks managed by this navigator.
     * 
     * @return The number of stacks
     */
    override fun getStacksSize(): Int {
        return controller.getSize()
    }

    /**
     * Pushes a new fragment onto the navigation stack.
     * 
     * @param pushInStack Whether the fragment is added to the navigation history
     * @param fragment The fragment to be displayed
     */
    override fun push(pushInStack: Boolean, fragment: Fragment) {
        // With pushInStack false, the fragment is displayed but not recorded in history, so pop
        // does not return to it.
        controller.pushFragment(pushInStack, fragment)
    }

    /**
     * Pops the current fragment from the navigation stack.
     */
    override fun pop() {
        // Pops unconditionally. The handlers call this only after isRoot() is false, and direct
        // callers must check it themselves.
        controller.popFragment()
    }

    /**
     * Replaces the current fragment.
     * 
     * @param fragment The fragment to replace the current one
     */
    override fun replace(fragment: Fragment) {
        controller.replace(fragment)
    }

    /**
     * Clears the navigation stack.
     */
    override fun clearStack() {
        controller.clearStack()
    }

    /**
     * Removes a specific stack by its ID.
     * 
     * @param stackId The unique identifier of the stack to remove
     */
    override fun removeStack(stackId: String) {
        controller.removeStack(stackId)
    }

    /**
     * Gets the currently active fragment in the stack.
     * 
     * @return The current Fragment or null if there is none
     */
    override fun getCurrentFragment(): Fragment? {
        return controller.getCurrentFragment()
    }

    /**
     * Checks if the current fragment is the root fragment of the stack.
     * 
     * @return true if the current fragment is the root, false otherwise
     */
    override fun isRoot(): Boolean {
        // The handlers' canGoBack is the negation of this value.
        return controller.isRootFragment()
    }

    /**
     * Gets the current size of the navigation stack.
     * 
     * @return The number of fragments in the current stack, or 0 if there is no current stack
     */
    override fun getCurrentStackSize(): Int {
        // Returns 0 both when there is no current stack and when that stack is empty.
        return controller.getCurrentStack()?.size ?: 0
    }
}
