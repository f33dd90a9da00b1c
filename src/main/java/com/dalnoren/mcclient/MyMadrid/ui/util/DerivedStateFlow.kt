package com.dalnoren.mcclient.MyMadrid.ui.util

import app.async.DistinctStateCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * A StateFlow computed from another one: value is derived on each read, and collectors get the
 * distinct values of sourceFlow.
 */
class DerivedStateFlow(
    private val getValue: () -> Any?,
    val sourceFlow: Flow<Any?>,
) : StateFlow<Any?> {
    override val replayCache: List<Any?>
        get() = listOf(value)

    override val value: Any?
        get() = getValue()

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = coroutineScope {
        DistinctStateCollector(this@DerivedStateFlow, collector).collectIn(this)
    }
}

fun StateFlow<Any?>.mapState(transform: (Any?) -> Any?): StateFlow<Any?> =
    DerivedStateFlow(getValue = { transform(value) }, sourceFlow = map { transform(it) })
