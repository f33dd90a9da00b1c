/*
 * Re-collects the upstream flow only when it fails with InvalidEntityStateException; any other
 * exception is logged with its attempt number and passed on downstream at once.
 */
package app.data.fetch

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.InvalidEntityStateException
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

internal fun <T> Flow<DataResponse<T>>.retrieveDataRetryPredicate(): Flow<DataResponse<T>> {
    return retryWhen { causeException, attemptRetry ->
        // Only invalid local entity states are retried, for attempts 0 to 3
        if (causeException is InvalidEntityStateException) {
            // When the fifth consecutive failure arrives, its attempt is 4, this returns false and
            // that exception propagates.
            attemptRetry < 4L
        } else {
            Timber.e("[retrieveData]: Retry local source attempt $attemptRetry cause $causeException")
            false
        }
    }
}
