/*
 * Runs the wrapped suspend block and never touches the deferred it receives.
 */
package app.retry

import kotlinx.coroutines.CompletableDeferred

class SuspendInvoker(private val block: suspend () -> Unit) : suspend (CompletableDeferred<Unit>) -> Unit {
    override suspend fun invoke(deferred: CompletableDeferred<Unit>) {
        block()
    }
}
