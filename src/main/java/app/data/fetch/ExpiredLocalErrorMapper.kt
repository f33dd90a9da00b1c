/*
 * Turns any failure into an error response marked as coming from local storage with the NO_EXPIRED
 * reason.
 */
package app.data.fetch

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseLocalOriginReason
import com.lorneza.sdk.core.shared.model.DataResponseOrigin

/** Maps a Failure to a DataResponse.Error with Local origin (NO_EXPIRED reason). */
object ExpiredLocalErrorMapper : (Failure) -> DataResponse<Nothing> {
    override fun invoke(failure: Failure): DataResponse<Nothing> {
        // Every failure gets the same origin and reason; only the failure itself varies.
        return DataResponse.Error(
            failure,
            DataResponseOrigin.Local(DataResponseLocalOriginReason.NO_EXPIRED)
        )
    }
}
