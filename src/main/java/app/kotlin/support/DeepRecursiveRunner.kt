/*
 * Runs a deep-recursive computation without growing the thread stack: each recursive call records
 * its argument and the continuation to resume and then suspends, while resumeWith clears the
 * pending continuation and stores the outcome. lastBlock tracks which DeepRecursiveFunction is
 * running, so a call into a different function restores the caller's block when it returns.
 */
package app.kotlin.support

import kotlin.DeepRecursiveFunction
import kotlin.DeepRecursiveScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Scope of a deep-recursive computation: each recursive call stores its argument and continuation and suspends
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class DeepRecursiveRunner : DeepRecursiveScope<Any?, Any?>(), Continuation<Any?> {

    /**
     * Matched by identity against each called function's block to tell a call into the same
     * function from a switch to another one.
     */
    private var lastBlock: (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)? = null
    private var argument: Any? = null
    private var continuation: Continuation<Any?>? = null
    private var result: Result<Any?>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.continuation = null
        this.result = result
    }

    /**
     * Calls the running function again, so only the continuation and the argument change.
     */
    override suspend fun callRecursive(value: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { c ->
            continuation = c
            this.argument = value
            COROUTINE_SUSPENDED
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { c ->
            val block = this.block as (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)
            val previousBlock = lastBlock
            if (block !== previousBlock) {
                // switching to another function: restore the caller's block and continuation once this call completes
                lastBlock = block
                continuation = Continuation(EmptyCoroutineContext) {
                    lastBlock = previousBlock
                    continuation = c as Continuation<Any?>
                    // The label is needed because a plain this here is the DeepRecursiveFunction
                    // receiver, not the runner.
                    this@DeepRecursiveRunner.result = it
                }
            } else {
                continuation = c as Continuation<Any?>
            }
            argument = value
            COROUTINE_SUSPENDED
        }
}
