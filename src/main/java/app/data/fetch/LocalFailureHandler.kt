package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles a failure while reading from the local source: logs it, emits an error response
 * and completes [deferred].
 */
@Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
suspend fun FlowCollector<Any?>.localFailureHandler(
    failure: Failure,
    request: Request<*>,
    origin: DataResponseOrigin.Local,
    deferred: CompletableDeferred<Unit>
): Boolean {
    Timber.e("[retrieveData]: error when retrieve data from local source - request $request - origin $origin - $failure")
    // Emitted before completing deferred, so anyone awaiting deferred resumes after the error has
    // gone downstream.
    emit(DataResponse.Error(failure, origin))
    // Returns false when deferred was already completed or cancelled. The error is still emitted.
    return deferred.complete(Unit)
}
