package com.dalnoren.mcclient.MyMadrid.shared.util

/**
 * Runs a list of preconditions one after another, each possibly asynchronous, and reports when all
 * are met.
 */
class Preconditions<D>(
    vararg val preconditions: Precondition<in D>
) {
    val check: Boolean
        get() {
            preconditions.forEach {
                if (!it.check) {
                    return false
                }
            }
            return true
        }

    operator fun invoke(data: D, result: (Boolean) -> Unit) {
        // Every precondition is reset first, so each call re-checks all of them.
        reset()
        runChecks(preconditions = this, data = data, result = result)
    }

    fun reset() {
        preconditions.forEach {
            it.reset()
        }
    }

    companion object {
        // Runs the first unmet precondition, then continues with the next one until all are met
        fun <D> runChecks(
            preconditions: Preconditions<D>,
            data: D,
            result: (Boolean) -> Unit
        ) {
            // Scans again from the first entry after each callback, so the vararg order decides
            // the run order.
            val precondition = preconditions.preconditions.firstOrNull { !it.check }
            if (precondition == null) {
                // An empty list reports true at once.
                result(true)
                return
            }
            // A refused precondition ends the run with false; a met one goes on to the next.
            precondition(data) { met ->
                if (met) runChecks(
                    preconditions = preconditions,
                    data = data,
                    result = result
                ) else result(false)
            }
        }
    }
}
