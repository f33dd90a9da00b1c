/*
 * Wraps a failure in an error response tagged with the local origin fixed at construction, for use
 * as a mapping function.
 */
package app.data.fetch

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

class FailureToErrorMapper(private val origin: DataResponseOrigin.Local) :
    (Failure) -> DataResponse<Nothing> {
    override fun invoke(failure: Failure): DataResponse.Error {
        return DataResponse.Error(failure, origin)
    }
}
