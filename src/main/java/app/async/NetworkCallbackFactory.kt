package app.async

import kotlinx.coroutines.channels.ProducerScope

/**
 * Failure callback of a network request whose answer goes into a producer channel: the failure
 * is answered with null, meaning "not known". Callers pass kind 1, the only kind there is.
 */
@Suppress("UNCHECKED_CAST")
class NetworkCallbackFactory(
    private val scope: ProducerScope<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(failure: Any?): Any? = (scope as ProducerScope<Any?>).trySend(null)
}
