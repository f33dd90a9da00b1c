/*
 * Produces a polling flow body. After an initial wait of the receiver duration, it repeatedly
 * emits a fresh CompletableDeferred and suspends until the collector completes that deferred, then
 * waits for the duration that delayProvider returns. The loop stops once the coroutine is no
 * longer active.
 */
package app.retry

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

fun interface PollingEmitLambda {
    suspend operator fun invoke(collector: FlowCollector<Any>)
}

fun kotlin.time.Duration.PollingEmitLambda(delayProvider: () -> kotlin.time.Duration): PollingEmitLambda {
    return PollingEmitLambda { collector ->
        delay(duration = this@PollingEmitLambda)
        while (currentCoroutineContext().isActive) {
            val deferred = CompletableDeferred<Any>()
            collector.emit(value = deferred)
            deferred.await()
            delay(duration = delayProvider())
        }
    }
}
