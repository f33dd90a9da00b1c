package app.retry

import kotlinx.coroutines.flow.FlowCollector

fun interface ResetCounterCollector : FlowCollector<Any?>

fun ResetCounterCollector(
    downstream: FlowCollector<Any?>,
    counter: kotlin.jvm.internal.Ref.LongRef,
): ResetCounterCollector {
    // Every successfully delivered value resets the retry counter.
    return ResetCounterCollector {
        downstream.emit(value = it)
        // The reset runs after emit returns, so a downstream throw leaves the count unchanged.
        counter.element = 0L
    }
}
