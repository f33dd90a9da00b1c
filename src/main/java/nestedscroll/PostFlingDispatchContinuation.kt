/*
 * Wraps a call into NestedScrollDispatcher.dispatchPostFling in a continuation; the file-level
 * Suppress lets the code name non-public Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Re-enters the dispatcher's post-fling suspend function when resumed.
private class PostFlingDispatchContinuation(
    private val dispatcher: NestedScrollDispatcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    /**
     * Returns dispatchPostFling's own return value, so a suspension marker passes straight back to
     * whoever resumed this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed result is only stored here; both velocities passed to dispatchPostFling are
        // always Velocity.Zero.
        this.result = result
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val postFling = NestedScrollDispatcher::dispatchPostFling
            as (NestedScrollDispatcher, Velocity, Velocity, Continuation<Velocity>) -> Any?
        return postFling(
            dispatcher,
            Velocity.Zero,
            Velocity.Zero,
            this
        )
    }
}
