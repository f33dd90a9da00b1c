/*
 * Builds the body of a Compose DisposableEffect. Each call creates a LifecycleEventDispatcher from
 * the given callbacks and registers it on the owner's lifecycle. It returns a disposal that
 * removes that same observer instance.
 */
package app.async

class LifecycleEffectLambda(private val branch: Int, private val lifecycleOwner: androidx.lifecycle.LifecycleOwner, private val onEvent: (androidx.lifecycle.Lifecycle.Event) -> Unit, private val currentOnCreate: androidx.compose.runtime.State<() -> Unit>, private val currentOnStart: androidx.compose.runtime.State<() -> Unit>, private val currentOnResume: androidx.compose.runtime.State<() -> Unit>, private val currentOnPause: androidx.compose.runtime.State<() -> Unit>, private val currentOnStop: androidx.compose.runtime.State<() -> Unit>, private val currentOnDestroy: androidx.compose.runtime.State<() -> Unit>, private val currentOnAny: androidx.compose.runtime.State<() -> Unit>) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        // The State holders themselves are passed, not their values. The dispatcher therefore
        // reads whichever callback is current when an event arrives.
        val lifecycleObserver = LifecycleEventDispatcher(branch, onEvent, currentOnCreate, currentOnStart, currentOnResume, currentOnPause, currentOnStop, currentOnDestroy, currentOnAny)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // The observer is removed on dispose so it cannot outlive the effect and fire callbacks
        // afterwards.
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
    }
}
