package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the emitted values to produce a flow of valid indices.
 * Indices are considered valid if they are not equal to -1.
 *
 * @param source The source flow of integers.
 */
class CardPageValidIndexFlow(
    private val source: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // -1 is what indexOfFirst returns when nothing matches. Every other value passes
                // unchanged, including other negatives.
                if (value != -1) {
                    collector.emit(value)
                }
            }
        })
    }
}
