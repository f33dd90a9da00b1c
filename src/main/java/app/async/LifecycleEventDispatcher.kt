/*
 * Lifecycle observer that hands each event first to onEvent and then to the one stored callback
 * that matches it. The callbacks are held as Compose State, so a replaced lambda takes effect
 * without re-registering.
 */
package app.async

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleEventDispatcher(private val branch: Int, private val onEvent: (androidx.lifecycle.Lifecycle.Event) -> Unit, private val currentOnCreate: androidx.compose.runtime.State<() -> Unit>, private val currentOnStart: androidx.compose.runtime.State<() -> Unit>, private val currentOnResume: androidx.compose.runtime.State<() -> Unit>, private val currentOnPause: androidx.compose.runtime.State<() -> Unit>, private val currentOnStop: androidx.compose.runtime.State<() -> Unit>, private val currentOnDestroy: androidx.compose.runtime.State<() -> Unit>, private val currentOnAny: androidx.compose.runtime.State<() -> Unit>) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        // This runs before the matching callback, so onEvent always sees the event first, even if
        // that callback throws.
        onEvent(event)
        // `.value` is read at event time, not at construction. For example, if the ON_START lambda
        // is swapped later, the next ON_START calls the new one.
        when (event) {
            Lifecycle.Event.ON_CREATE -> currentOnCreate.value()
            Lifecycle.Event.ON_START -> currentOnStart.value()
            Lifecycle.Event.ON_RESUME -> currentOnResume.value()
            Lifecycle.Event.ON_PAUSE -> currentOnPause.value()
            Lifecycle.Event.ON_STOP -> currentOnStop.value()
            Lifecycle.Event.ON_DESTROY -> currentOnDestroy.value()
            Lifecycle.Event.ON_ANY -> currentOnAny.value()
        }
    }
}
