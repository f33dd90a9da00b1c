/*
 * Forwards each emitted Int downstream except Int.MAX_VALUE, so the marker never reaches scrollTo;
 * every other value, including 0, passes through.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import kotlinx.coroutines.flow.FlowCollector

class ScrollValueFilterCollector(
    val downstream: FlowCollector<Int>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Int.MAX_VALUE means no saved scroll value
        if (value != Int.MAX_VALUE) {
            downstream.emit(value)
        }
    }
}
