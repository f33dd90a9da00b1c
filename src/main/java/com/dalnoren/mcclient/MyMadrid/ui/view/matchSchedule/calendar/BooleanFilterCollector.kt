/*
 * Forwards a value to the wrapped collector only when it is false; every value must be a Boolean.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the false values.
class BooleanFilterCollector<T>(
    private val source: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isTrue = value as Boolean
        if (!isTrue) source.emit(value)
    }
}
