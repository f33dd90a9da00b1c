/*
 * Completes the given deferred with Unit, waking any coroutine awaiting it.
 */
package app.retry

import kotlinx.coroutines.CompletableDeferred

class SignalCompleter : suspend (CompletableDeferred<Unit>) -> Unit {
    override suspend fun invoke(deferred: CompletableDeferred<Unit>) {
        deferred.complete(Unit)
    }
}
