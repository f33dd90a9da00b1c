package app.live.sync

import kotlinx.coroutines.CompletableDeferred

/**
 * True while the captured deferred is incomplete; once completed it stays false, as a deferred
 * cannot be reset.
 */
internal class PendingCheck(private val deferred: CompletableDeferred<Unit>) : suspend (CompletableDeferred<Unit>) -> Boolean {
    // Checks the captured deferred, not the received one.
    public override suspend fun invoke(value: CompletableDeferred<Unit>): Boolean {
        return deferred.isCompleted == false
    }
}
