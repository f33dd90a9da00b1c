package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import kotlinx.coroutines.flow.FlowCollector

// Forwards only false values to the downstream collector
class HandleCurrentMonthFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    /**
     * Each true value is dropped; the downstream collector sees only false values.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
