package com.dalnoren.mcclient.MyMadrid.shared.util

abstract class Precondition<D> {
    internal var check = false
    
    /**
     * Delivers result at most once per invoke, even if predicate calls back repeatedly. reset
     * reopens delivery.
     */
    operator fun invoke(data: D, result: (Boolean) -> Unit) {
        check = false
        predicate(data) {
            if (!check) {
                // Marked first: the result may run the next checks at once, which look for the
                // first precondition not yet met.
                check = true
                result(it)
            }
        }
    }

    fun reset() {
        check = false
    }

    abstract fun predicate(data: D, result: (Boolean) -> Unit)
}
