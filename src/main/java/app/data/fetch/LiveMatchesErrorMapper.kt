/*
 * Logs a failure together with the squad id, then wraps it in an error response carrying the
 * remote origin given at construction.
 */
package app.data.fetch

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

import timber.log.Timber

/** Maps a Failure to a DataResponse.Error with Remote origin, logging the error. */
class LiveMatchesErrorMapper(
    private val squadId: String?,
    private val origin: DataResponseOrigin.Remote,
) : (Failure) -> DataResponse.Error {
    override fun invoke(failure: Failure): DataResponse.Error {
        // A null squadId is logged as the text null.
        Timber.e("[getLiveMatches]: error squadId=$squadId when retrieve data $failure")
        return DataResponse.Error(
            failure,
            origin
        )
    }
}
