package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles data read from the local source: logs it, emits a data response
 * and completes [deferred].
 */
@Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
suspend fun FlowCollector<Any?>.localSuccessHandler(
    value: Any?,
    request: Request<*>,
    origin: DataResponseOrigin.Local,
    deferred: CompletableDeferred<Unit>
): Boolean {
    Timber.d("[retrieveData]: Successfully - request $request - origin $origin")
    // A null value still becomes a Data response, not an Error.
    emit(DataResponse.Data(value, origin))
    // Returns false if deferred was already completed, for example by the failure path.
    return deferred.complete(Unit)
}
