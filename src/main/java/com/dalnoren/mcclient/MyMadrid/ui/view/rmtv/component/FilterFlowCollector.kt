/*
 * Forwards each value to the wrapped collector only while the state is false; values that arrive
 * while it is true are dropped, not queued.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class FilterFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val state: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!state.value) {
            collector.emit(value)
        }
    }
}
