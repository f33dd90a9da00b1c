package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the emitted values, passing on only the false ones.
 *
 * @param source The source flow of boolean.
 */
class CardAnimationSecondFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // True values are dropped, so every value emitted downstream is false. A source
                // that only sends true emits nothing.
                if (!value) {
                    collector.emit(value)
                }
            }
        })
    }
}
