/*
 * Counts pending tasks with enter and leave, and runs the callback given to notify when the count
 * is zero or below. Calls to enter, leave and notify are synchronized.
 */
package com.dalnoren.mcclient.MyMadrid.utils

class DispatchGroup {

    private var count: Int = 0
    private var runnable: (() -> Unit)? = null

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count <= 0) {
            runnable?.invoke()
        }
    }
}
