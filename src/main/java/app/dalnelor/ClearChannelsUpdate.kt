/*
 * Produces a state with no schedule entries and no current item, loading stopped, and the
 * schedule-list error set to ErrorState.DATA.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState
import com.lorneza.sdk.core.ui.model.ErrorState

fun ClearChannelsUpdate(state: RMTVViewModelState): RMTVViewModelState {
    return state.copy(
        schedules = emptyList(),
        currentScheduleItem = null,
        isLoading = false,
        errors = state.errors.copy(getScheduleList = ErrorState.DATA),
    )
}
