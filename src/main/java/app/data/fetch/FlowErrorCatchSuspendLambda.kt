/*
 * Matches the shape of a Flow catch action. Given the collector and the thrown error, it logs the
 * error with its request and emits one error response in place of the exception.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.domain.UnknownFailure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/** Flow error handler: logs the error and emits it as an error response for [origin]. */
class FlowErrorCatchSuspendLambda(
    val request: Request<*>,
    val origin: DataResponseOrigin,
) : suspend (FlowCollector<DataResponse.Error>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataResponse.Error>, error: Throwable) {
        Timber.e("[retrieveData]: catch flow with error $error - request $request")
        // The throwable is wrapped in UnknownFailure.Exception, so downstream code gets a
        // Failure-based error tagged with origin, the same form as ordinary failures.
        collector.emit(DataResponse.Error(UnknownFailure.Exception(error), origin))
    }
}
