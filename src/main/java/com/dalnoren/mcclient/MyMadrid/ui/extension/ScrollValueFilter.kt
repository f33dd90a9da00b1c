/*
 * Wraps an Int flow so each upstream value passes through ScrollValueFilterCollector, which drops
 * the Int.MAX_VALUE marker before reaching the collector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollValueFilter(
    val upstream: Flow<Int>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            ScrollValueFilterCollector(collector)
        )
    }
}
