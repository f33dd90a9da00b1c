package app.retry

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the FlowCollector, the failure and an attempt count, and returns whether to retry.
 */
fun interface RetryWhenPredicate {
    suspend operator fun invoke(fc: FlowCollector<Any?>, t: Throwable, attempt: Long): Boolean
}

fun RetryWhenPredicate(
    predicate: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean,
    retryCount: kotlin.jvm.internal.Ref.LongRef,
): RetryWhenPredicate {
    // The attempt number from retryWhen is ignored; the shared counter is passed instead.
    return RetryWhenPredicate { fc, t, _ ->
        val shouldRetry = predicate(fc, t, retryCount.element)
        // Counts only granted retries, so the first failure sees 0 and the next consecutive
        // failure sees 1.
        if (shouldRetry) retryCount.element++
        shouldRetry
    }
}
