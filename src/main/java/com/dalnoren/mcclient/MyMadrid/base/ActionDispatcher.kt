/*
 * Hands an action to one registered handler. Handle picks the first or last handler, by
 * registration order, whose shouldHandle accepts the action, then passes the action through
 * onPreHandle.
 */
package com.dalnoren.mcclient.MyMadrid.base

abstract class ActionDispatcher<T>(@SearchStrategy private val searchStrategy: Int = FIRST) {
    private val actionHandlers: MutableList<ActionHandler<T>> = mutableListOf()

    fun addHandler(actionHandler: ActionHandler<T>) {
        this.actionHandlers.add(actionHandler)
    }

    fun removeHandler(actionHandler: ActionHandler<T>): Boolean {
        return this.actionHandlers.remove(actionHandler)
    }

    fun handle(action: T): Boolean {
        // If no handler accepts the action, or the strategy is neither FIRST nor LAST, this
        // returns false.
        return when (this.searchStrategy) {
            FIRST -> this.actionHandlers.firstOrNull { it.shouldHandle(action) }?.let {
                it.handle(this.onPreHandle(action))
            } ?: false
            LAST -> this.actionHandlers.lastOrNull { it.shouldHandle(action) }?.let {
                it.handle(this.onPreHandle(action))
            } ?: false
            else -> false
        }
    }

    /**
     * Runs only after a handler has been found.
     */
    protected open fun onPreHandle(action: T): T {
        return action
    }
}
