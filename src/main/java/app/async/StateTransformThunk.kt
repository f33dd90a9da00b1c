package app.async

import kotlinx.coroutines.flow.StateFlow

/**
 * Thunk that maps a [StateFlow] value through a transform function.
 */
class StateTransformThunk(
    private val transform: (Any?) -> Any?,
    private val source: StateFlow<Any?>,
    private val kind: Int
) : () -> Any? {
    /**
     * Reads source.value on every call, so the result reflects the current state, not the state at
     * construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> transform(source.value)
        else -> transform(source.value)
    }
}
