/*
 * Wraps a Boolean flow so collectors receive only its false values, by wrapping each collector in
 * HandleCurrentMonthFilterCollector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleCurrentMonthFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HandleCurrentMonthFilterCollector(collector))
    }
}
