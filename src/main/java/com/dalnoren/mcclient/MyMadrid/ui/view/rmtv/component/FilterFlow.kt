/*
 * Wraps an Int flow so that each collection passes its values through FilterFlowCollector, which
 * drops them while the shared Boolean state is true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val flow: Flow<Int>,
    private val state: MutableState<Boolean>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(FilterFlowCollector(collector, state))
    }
}
