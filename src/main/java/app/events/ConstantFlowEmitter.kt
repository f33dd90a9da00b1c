/*
 * Emits the single given value into the receiving flow collector.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.ConstantFlowEmitter(
    it: T
) {
    emit(it)
}
