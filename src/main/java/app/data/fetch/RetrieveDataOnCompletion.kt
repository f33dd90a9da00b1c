/*
 * Adds completion logging to a data-response flow without handling the error: a real failure is
 * logged as an error with the request, and a normal end is logged at debug level.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.shared.model.DataResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

internal fun <T> Flow<DataResponse<T>>.retrieveDataOnCompletion(request: Request<*>): Flow<DataResponse<T>> {
    return onCompletion { throwable ->
        throwable?.takeIf { it !is CancellationException }?.let {
            Timber.e("[retrieveData]: onCompletion flow with error $it - request $request")
        } ?: run {
            Timber.d("[retrieveData]: onCompletion flow - request $request")
        }
    }
}
