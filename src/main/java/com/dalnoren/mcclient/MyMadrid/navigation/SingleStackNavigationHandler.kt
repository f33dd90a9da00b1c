package com.dalnoren.mcclient.MyMadrid.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Implementation of [FragmentNavigationHandler] that manages a single navigation stack.
 *
 * This handler provides a simple navigation experience using a single stack of fragments,
 * suitable for applications with a linear navigation flow or when multiple stacks are not
 * required.
 *
 * ## Key Features:
 * - Maintains a single navigation stack for back-stack management
 * - Supports clearing the stack
 * - Supports destination interception for preprocessing
 * - Provides fallback navigation through a secondary handler when needed
 *
 * @property navigator The platform-specific implementation of [FragmentNavigator] used to perform navigation operations
 * @property interceptors List of destination interceptors that can potentially prevent navigation
 * @property defaultNavigationHandler Optional fallback handler for destinations that cannot be handled by the main navigator
 */
class SingleStackNavigationHandler(
    private val navigator: FragmentNavigator,
    private val interceptors: List<DestinationInterceptor> = listOf(),
    private val defaultNavigationHandler: NavigationHandler? = null
) : FragmentNavigationHandler {

    /**
     * Switches to a different identified stack - is not applicable in single stack context.
     *
     * @return `false` as switching stacks is not supported in single stack scenarios
     */
    override fun switchStack(stackId: String): Boolean {
        // The stackId is ignored. False tells callers that switching is unsupported.
        return false
    }

    /**
     * Returns the identifier of the navigator's current stack.
     */
    override fun getCurrentStackId(): String? {
        // The id comes from the navigator even though this handler never switches stacks.
        return navigator.getCurrentStackId()
    }

    /**
     * Gets the number of stacks managed by this handler.
     * In this implementation, always returns 1 as only one stack is supported.
     *
     * @return Always returns 1
     */
    override fun getStacksSize(): Int {
        // Constant, whatever number of stacks the navigator itself reports.
        return 1
    }

    /**
     * Gets the size of the current stack (number of screens in the back stack).
     *
     * @return Number of fragments in the current stack
     */
    override fun getCurrentStackSize(): Int {
        return navigator.getCurrentStackSize()
    }

    /**
     * Gets the currently active fragment in the stack.
     *
     * @return The current [Fragment] or `null` if none exists
     */
    override fun getCurrentFragment(): Fragment? {
        return navigator.getCurrentFragment()
    }

    /**
     * Removes a specific stack - not applicable in single stack context.
     * This operation is ignored since only one stack exists.
     */
    override fun removeStack(stackId: String) {
        // Not applicable in single stack mode
    }

    /**
     * Navigates to the specified destination with optional arguments.
     *
     * @param destination The target destination to navigate to
     * @param args Optional bundle of arguments to pass to the destination
     * @return `true` if navigation was not intercepted, `false` if intercepted
     */
    override fun navigate(destination: AppDestinations.Destination, args: Bundle?): Boolean {
        // any() stops at the first interceptor returning true, so later interceptors are not
        // called.
        val intercepted = interceptors.any { it.intercept(destination, args) }
        if (!intercepted) {
            // Inside with, this is the fragment from toFragment(). apply returns that same
            // instance after its arguments are set.
            with(destination.toFragment()) {
                if (this != null) {
                    val fragment = apply {
                        this@with.arguments = args
                    }
                    // Always added to history. Unlike the multi-stack handler, this ignores a
                    // PUSH_IN_STACK flag in args.
                    navigator.push(pushInStack = true, fragment)
                } else {
                    // True is still returned below, even when there is no fallback and nothing is
                    // shown.
                    defaultNavigationHandler?.navigate(destination, args)
                }
            }
        }
        return !intercepted
    }

    /**
     * Clears the navigation stack.
     */
    override fun clearStack() {
        navigator.clearStack()
    }

    /**
     * Checks if navigation back is possible.
     *
     * @return `true` if back navigation is possible, `false` if currently at root
     */
    override fun canGoBack(): Boolean {
        // The root fragment is never popped, so goBack returns false there.
        return !navigator.isRoot()
    }

    /**
     * Attempts to navigate back in the stack.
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
