/*
 * Groups cancelables so that one cancel call cancels each added one, in the order added. The list
 * is never cleared, so a second cancel repeats them all.
 */
package com.dalnoren.mcclient.MyMadrid.base

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

class CompositeCancelable : Cancelable {
    private val cancelables: MutableList<Cancelable> = mutableListOf()

    fun addCancelable(cancelable: Cancelable) {
        this.cancelables.add(cancelable)
    }

    override fun cancel() {
        for (cancelable in this.cancelables) {
            cancelable.cancel()
        }
    }
}
