/*
 * Logs a debug line with the request when the upstream flow completes without emitting anything;
 * no value is added, so the flow stays empty downstream.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEmpty
import timber.log.Timber

internal fun <T> Flow<DataResponse<T>>.retrieveDataOnEmptyAction(request: Request<*>): Flow<DataResponse<T>> {
    return onEmpty {
        Timber.d("[retrieveData]: onEmpty flow - request $request")
    }
}
