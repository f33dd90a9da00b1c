/*
 * Collects upstream with retries, using one counter per collection that is shared by the retry
 * predicate and the downstream collector. The predicate increments the counter on each approved
 * retry, and the collector resets it on each delivered value. Example: after two failures the
 * predicate sees 0 and then 1, and once a value arrives the next failure sees 0 again.
 */
package app.retry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

fun interface RetryFlowLambda {
    suspend operator fun invoke(collector: FlowCollector<Any?>)
}

fun RetryFlowLambda(
    upstream: Flow<Any?>,
    predicate: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean,
): RetryFlowLambda {
    return RetryFlowLambda { collector ->
        val retryCount = kotlin.jvm.internal.Ref.LongRef()
        val retryWhenPredicate = RetryWhenPredicate(predicate, retryCount)
        upstream.retryWhen { cause, attempt -> retryWhenPredicate(this, cause, attempt) }
            .collect(ResetCounterCollector(collector, retryCount))
    }
}
