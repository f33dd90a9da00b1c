/*
 * Forwards each response downstream and then resets the shared retry budget, so failures count
 * only since the last delivered value.
 */
package app.retry

import com.lorneza.sdk.core.shared.model.DataResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RetryCollector(
    private val initialAttempts: Int,
    private val attempts: Ref.IntRef,
    private val downstream: FlowCollector<DataResponse<*>>
) : FlowCollector<DataResponse<*>> {
    override suspend fun emit(value: DataResponse<*>) {
        // If this emit throws, the reset below is skipped.
        downstream.emit(value)
        // a delivered value restores the full retry budget
        attempts.element = initialAttempts
    }
}
