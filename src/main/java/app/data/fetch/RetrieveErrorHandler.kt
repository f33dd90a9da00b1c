/*
 * Converts a Failure into an error DataResponse tagged with the origin fixed at construction,
 * after logging the request and the failure.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import timber.log.Timber

internal class RetrieveErrorHandler(private val request: Request<*>, private val origin: DataResponseOrigin) {
    operator fun invoke(failure: Failure): DataResponse<Any> {
        Timber.e("[retrieveData]: error when retrieve data - request $request - origin $origin - $failure")
        // The request is only logged; the returned error carries just the failure and the origin.
        return DataResponse.Error(failure, origin)
    }
}
