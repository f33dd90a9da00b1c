/*
 * Wraps a downstream collector and forwards only values equal to one fixed route.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the match schedule route.
class RouteFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast to String, so T must be String.
        if (value as String == "home/matchSchedule") {
            downstream.emit(value)
        }
    }
}
