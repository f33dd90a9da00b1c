/*
 * A Boolean flow that, on each collection, collects the source through a BooleanFilterCollector,
 * so collectors receive only false values.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val booleanFilterCollector = BooleanFilterCollector(collector)
        source.collect(booleanFilterCollector)
    }
}
