package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the emitted values, passing on only the false ones.
 *
 * @param source The source flow of boolean.
 */
class CardAnimationFirstFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Only false gets through, so downstream always receives false. Each emission only
                // marks that the source sent false.
                if (!value) {
                    collector.emit(value)
                }
            }
        })
    }
}
