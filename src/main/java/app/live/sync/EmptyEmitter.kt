/*
 * Flow block that emits one null value to its collector.
 */
package app.live.sync

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyEmitter : suspend (FlowCollector<Any?>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
