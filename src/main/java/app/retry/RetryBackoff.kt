/*
 * Decides whether a failed flow is retried, using a delay and a retry budget that the caller and
 * collector share through Ref holders.
 */
package app.retry

import com.lorneza.sdk.core.shared.model.DataResponse
import kotlin.ranges.coerceAtMost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryBackoff(
    private val delayRef: Ref.LongRef,
    private val factor: Double,
    private val maxDelay: Long,
    private val retries: Ref.IntRef
) : suspend (FlowCollector<DataResponse<*>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<DataResponse<*>>, cause: Throwable, attempt: Long): Boolean {
        // Sleeps before checking the budget, so even the final, refused retry waits; with delay
        // 100, factor 2.0 and cap 300, waits run 100, 200, 300, 300.
        delay(delayRef.element)
        // next wait grows by the factor, capped at maxDelay
        delayRef.element =
            (delayRef.element * factor).toLong().coerceAtMost(maxDelay)
        return if (retries.element > 0) {
            retries.element--
            true
        } else {
            false
        }
    }
}
