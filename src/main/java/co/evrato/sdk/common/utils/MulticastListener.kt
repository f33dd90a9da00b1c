package co.evrato.sdk.common.utils

/**
 * A set of listeners of one type that an event is handed to in the order they were added.
 */
class MulticastListener<T> {
    private val listeners = LinkedHashSet<T>()

    @Synchronized
    fun add(listener: T) {
        listeners.add(listener)
    }

    @Synchronized
    fun remove(listener: T) {
        listeners.remove(listener)
    }

    fun invoke(event: (T) -> Unit) {
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach(event)
    }
}
