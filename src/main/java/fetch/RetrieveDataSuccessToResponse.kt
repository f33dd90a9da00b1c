package fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import timber.log.Timber

/**
 * Success branch of retrieveData's fold: the read value becomes a Data response tagged with the
 * request's origin (the counterpart of FailureToErrorResponseLambda).
 */
class RetrieveDataSuccessToResponse<T>(
    val request: Request<*>,
    val origin: DataResponseOrigin,
) : (T) -> DataResponse<T> {

    override fun invoke(value: T): DataResponse<T> {
        Timber.d("[retrieveData]: data retrieved - request $request - origin $origin")
        return DataResponse.Data(value, origin)
    }
}
