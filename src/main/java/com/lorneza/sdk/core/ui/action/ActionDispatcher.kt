/*
 * Routes each action to one registered handler picked by shouldHandle, or queues it while stacking
 * is on. When stacking, dispatch adds the action to a locked list and returns false. Otherwise
 * onPreHandle may replace the action before the chosen handler runs, and that handler's result is
 * returned. dispatchFromStack empties the queue and dispatches each action again, so stacking must
 * be switched off first or the actions are simply queued again.
 */
package com.lorneza.sdk.core.ui.action

import androidx.annotation.CallSuper

/**
 * searchStrategy 0 picks the first matching handler in insertion order,
 * 1 picks the last one; any other value handles nothing.
 */
abstract class ActionDispatcher<T>(private val searchStrategy: Int = 0) {
    private val handlers = arrayListOf<ActionHandler<in T>>()
    private var immediate = true
    private val stackedActions = arrayListOf<T>()

    fun addHandler(actionHandler: ActionHandler<in T>) {
        handlers.add(actionHandler)
    }

    open fun onPreHandle(action: T): T {
        return action
    }


    fun dispatch(action: T): Boolean {
        var rv = false
        if (!immediate) {
            synchronized(this) {
                stackedActions.add(action)
            }
        } else {
            val nextHandler: ActionHandler<in T>? = when (searchStrategy) {
                0 -> handlers.find { it.shouldHandle(action) }
                1 -> handlers.findLast { it.shouldHandle(action) }
                else -> null
            }

            // The handler is chosen from the original action, and only handle sees the
            // preprocessed one; false is returned when nothing matches.
            rv = nextHandler?.handle(onPreHandle(action)) ?: false
        }

        return rv
    }

    fun dispatchFromStack() = synchronized(this) {
        val actions = stackedActions.toList()
        stackedActions.clear()
        for (action in actions) {
            dispatch(action)
        }
    }

    /**
     * Stop dispatching and store all again
     */
    fun stackActions(stack: Boolean) {
        immediate = !stack
    }

    fun removeHandler(actionHandler: ActionHandler<in T>): Boolean {
        return handlers.remove(actionHandler)
    }

    @CallSuper
    open fun dispose() {
        handlers.clear()
    }
}
