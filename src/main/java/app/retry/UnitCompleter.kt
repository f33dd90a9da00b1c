/*
 * Completes the passed deferred with Unit; a repeat call keeps the first completion.
 */
package app.retry

import kotlinx.coroutines.CompletableDeferred

class UnitCompleter : suspend (CompletableDeferred<Unit>) -> Unit {
    override suspend fun invoke(deferred: CompletableDeferred<Unit>) {
        deferred.complete(Unit)
    }
}
