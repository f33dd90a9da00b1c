/*
 * Wraps a call into NestedScrollNode.onPreFling in a continuation; the file-level Suppress lets
 * the code name non-public Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Re-enters the node's pre-fling suspend function when resumed.
private class NodePreFlingContinuation(
    private val node: NestedScrollNode,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var velocity: Long = 0
    var scrollNode: NestedScrollNode? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0
    /**
     * Returns onPreFling's own return value, so a suspension marker passes straight back to
     * whoever resumed this continuation.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // The resumed result is only stored here; onPreFling is always called with Velocity.Zero,
        // whatever the result holds.
        this.result = `$result`
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val preFling = NestedScrollNode::onPreFling
            as (NestedScrollNode, Velocity, Continuation<Velocity>) -> Any?
        return preFling(
            node,
            Velocity.Zero,
            this
        )
    }
}
