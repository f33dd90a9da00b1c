/*
 * Adapts a suspend function into a FlowCollector. Two collectors are equal when they wrap equal
 * functions, and each hashes the same as its function.
 */
package app.ui.effects

import kotlinx.coroutines.flow.FlowCollector

class FunctionFlowCollector<T : Any?>(private val function: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionFlowCollector<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
