package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState
import com.lorneza.sdk.core.shared.model.DataResponse

/**
 * Replaces the schedule with the response value and clears the schedule-list error; isLoading is
 * left unchanged.
 */
fun SetChannelsFromDataUpdate(state: RMTVViewModelState, data: DataResponse.Data<*>): RMTVViewModelState {
    return state.copy(
        schedule = data.value as List<RMTVScheduleItem>,
        errors = state.errors.copy(getScheduleList = null),
    )
}
