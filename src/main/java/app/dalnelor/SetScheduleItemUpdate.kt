/*
 * Returns a copy of the state whose current schedule item is the given item.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState

fun SetScheduleItemUpdate(state: RMTVViewModelState, item: RMTVScheduleItem): RMTVViewModelState {
    return state.copy(
        currentScheduleItem = item,
    )
}
