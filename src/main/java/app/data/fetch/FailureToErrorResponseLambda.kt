/*
 * Maps a failed retrieval into DataResponse.Error after writing one error log line that names the
 * request, the origin and the failure.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import timber.log.Timber

/** Logs a retrieval failure and turns it into an error response for [origin]. */
class FailureToErrorResponseLambda(
    val request: Request<*>?,
    val origin: DataResponseOrigin,
) : (Failure) -> DataResponse.Error {

    override fun invoke(failure: Failure): DataResponse.Error {
        // A null request is logged as the text null rather than being rejected.
        Timber.e("[retrieveData]: error when retrieve data - request $request - origin $origin - $failure")
        return DataResponse.Error(failure, origin)
    }
}
