/*
 * Forwards each true value unchanged to the downstream collector and drops every false one without
 * emitting anything.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import kotlinx.coroutines.flow.FlowCollector

class HandleCardAnimationFilter5Collector(private val downstream : FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value returns at once, so the upstream keeps running and the downstream sees
        // nothing for it.
        if (value) {
            downstream.emit(value)
        }
    }
}
