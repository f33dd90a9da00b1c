/*
 * Stops loading and records the schedule-list error as the ErrorState derived from the response's
 * failure, leaving other error entries untouched.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.model.ErrorState

fun SetErrorUpdate(state: RMTVViewModelState, error: DataResponse.Error): RMTVViewModelState {
    return state.copy(
        isLoading = false,
        errors = state.errors.copy(
            getScheduleList = ErrorState.fromFailure(error.failure),
        )
    )
}
