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
                result(it)
                check = true
            }
        }
    }

    fun reset() {
        check = false
    }

    abstract fun predicate(data: D, result: (Boolean) -> Unit)
}
