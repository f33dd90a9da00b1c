package app.async

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a 2-arity lambda: kind 0 applies it to both arguments, otherwise the
 * second argument is transformed and emitted to the collector given first.
 */
class TransformCollectLambda(
    private val kind: Int,
    private val transform: (Any?, Any?) -> Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> transform(a, b)
        else -> {
            // For any nonzero kind, a must be a FlowCollector, or the cast throws.
            (a as FlowCollector<Any?>).emit((transform as suspend (Any?) -> Any?).invoke(b))
            // This branch returns Unit, not the emitted value.
            Unit
        }
    }
}
