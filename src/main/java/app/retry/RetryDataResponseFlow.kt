/*
 * Builds a retrying flow: upstream passes through retryDataResponseErrors with the shared attempts
 * counter, failures go to RetryBackoff, and values reach this flow's collector through
 * RetryCollector.
 */
package app.retry

import com.lorneza.sdk.core.shared.model.DataResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

suspend fun Flow<DataResponse<*>>.retryDataResponseError(
    initialDelay: Long,
    maxRetries: Int,
    factor: Double,
    maxDelay: Long
): Flow<DataResponse<*>> = flow {
    // Ref holders let RetryBackoff and RetryCollector change the same values; only attempts is
    // reset on emission, so the delay keeps growing across the whole collection.
    val delay = Ref.LongRef().apply { element = initialDelay }
    val attempts = Ref.IntRef().apply { element = maxRetries }
    val initialAttempts = maxRetries

    // upstream responses are mapped against the remaining attempts before retrying
    this@retryDataResponseError.retryDataResponseErrors(attempts).retryWhen(
        RetryBackoff(
            delayRef = delay,
            factor = factor,
            maxDelay = maxDelay,
            retries = attempts,
        ),
    ).collect(
        RetryCollector(
            initialAttempts = initialAttempts,
            attempts = attempts,
            downstream = this,
        ),
    )
}
