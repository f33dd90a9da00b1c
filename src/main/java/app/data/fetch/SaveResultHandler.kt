/*
 * Logs the outcome of writing data to the local store, with the request and origin fixed at
 * construction: error level on failure, debug level on success.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import timber.log.Timber

internal class SaveResultHandler(
    private val request: Request<*>,
    private val origin: DataResponseOrigin
) {
    fun onFailure(failure: Failure) {
        Timber.e("[retrieveData]: Error when saving data to local store - request $request - origin $origin - $failure")
    }

    /**
     * The Success value is not read; only the request and origin appear in the log.
     */
    fun onSuccess(success: Success) {
        Timber.d("[retrieveData]: Successfully saving data to local store - request $request - origin $origin")
    }
}
