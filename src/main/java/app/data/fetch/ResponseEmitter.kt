package app.data.fetch

import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the given [response] to this collector.
 */
suspend fun FlowCollector<Any?>.responseEmitter(response: DataResponse<Any?>) {
    // Suspends until the downstream collector has processed the response.
    emit(response)
}
