package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Implementation of [FragmentNavigationHandler] that supports multiple separate navigation stacks.
 *
 * ## Key Features:
 * - Supports switching between stacks identified by a destination id
 * - Supports interception of navigation actions
 * - Provides fallback navigation through a secondary handler
 *
 * Stack operations are delegated to the provided navigator.
 *
 * @property navigator The platform-specific implementation of [FragmentNavigator] used to perform navigation operations
 * @property interceptors List of destination interceptors that can potentially prevent navigation
 * @property defaultNavigationHandler Optional fallback handler for destinations that cannot be handled by the main navigator
 */
class MultiStackNavigationHandler(
    private val navigator: FragmentNavigator,
    private val interceptors: List<DestinationInterceptor> = listOf(),
    private val defaultNavigationHandler: NavigationHandler? = null
) : FragmentNavigationHandler {

    /**
     * Switches to a different navigation stack identified by [stackId].
     *
     * @param stackId A unique string identifier for the stack to switch to
     * @return `true` if the stack switch was performed, `false` if intercepted or no destination matches [stackId]
     */
    override fun switchStack(stackId: String): Boolean {
        // An unknown stackId returns false before any interceptor is consulted.
        val destination = AppDestinations.getDestinationForId(stackId) ?: return false
        // any() stops at the first interceptor that returns true, so list order decides which
        // interceptor's side effects run.
        val intercepted = interceptors.any { it.intercept(destination) }
        if (!intercepted) {
            navigator.switchStack(stackId)
        }
        return !intercepted
    }

    /**
     * Returns the identifier of the current active stack.
     *
     * @return String identifier of the current stack, or `null` if no stack is active
     */
    override fun getCurrentStackId(): String? {
        return navigator.getCurrentStackId()
    }

    /**
     * Gets the total number of stacks managed by this handler.
     *
     * @return The number of stacks
     */
    override fun getStacksSize(): Int {
        return navigator.getStacksSize()
    }

    /**
     * Gets the size of the current active stack (number of screens in the back stack).
     *
     * @return Number of fragments in the current stack
     */
    override fun getCurrentStackSize(): Int {
        return navigator.getCurrentStackSize()
    }

    /**
     * Gets the currently active fragment in the current stack.
     *
     * @return The current [Fragment] or `null` if none exists
     */
    override fun getCurrentFragment(): Fragment? {
        return navigator.getCurrentFragment()
    }

    /**
     * Navigates to the specified destination with optional arguments.
     * The navigation occurs within the current active stack.
     *
     * @param destination The target destination to navigate to
     * @param args Optional bundle of arguments to pass to the destination
     * @return `true` if navigation was not intercepted, `false` if intercepted
     */
    override fun navigate(destination: AppDestinations.Destination, args: Bundle?): Boolean {
        // Short-circuits like switchStack, so interceptors after the first match are never called.
        val intercepted = interceptors.any { it.intercept(destination, args) }
        if (!intercepted) {
            val fragmentBuilder = destination.toFragment()
            if (fragmentBuilder != null) {
                val fragment = fragmentBuilder.apply {
                    // The same args, including any PUSH_IN_STACK flag, become the new fragment's
                    // arguments.
                    this.arguments = args
                }
                // Defaults to true when args is null or lacks the key. With false, the fragment is
                // pushed without being added to navigation history.
                val pushInStack = args?.getBoolean("PUSH_IN_STACK", true) ?: true
                navigator.push(pushInStack, fragment)
            } else {
                // With no fragment and no fallback handler, nothing is shown.
                defaultNavigationHandler?.navigate(destination, args)
            }
        }
        // True means only "not intercepted", even when the fallback was absent and nothing
        // happened.
        return !intercepted
    }

    /**
     * Clears the navigation stack.
     */
    override fun clearStack() {
        navigator.clearStack()
    }

    /**
     * Removes a specific stack by its ID.
     *
     * @param stackId The identifier of the stack to remove
     */
    override fun removeStack(stackId: String) {
        navigator.removeStack(stackId)
    }

    /**
     * Checks if navigation back is possible in the current stack.
     *
     * @return `true` if back navigation is possible, `false` if currently at root
     */
    override fun canGoBack(): Boolean {
        // The root fragment is never popped, so at root goBack returns false and leaves the back
        // action to the caller.
        return !navigator.isRoot()
    }

    /**
     * Attempts to navigate back in the current stack.
     *
     * @return `true` if navigation back was handled, `false` if cannot go back
     */
    override fun goBack(): Boolean {
        return if (canGoBack()) {
            navigator.pop()
            true
        } else {
            false
        }
    }
}
