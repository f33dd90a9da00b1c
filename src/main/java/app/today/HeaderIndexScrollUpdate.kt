/*
 * Replaces only the forceIndexScroll flag inside the state's header index data with the given one,
 * leaving the other header fields and the rest of the state as they were.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData

class HeaderIndexScrollUpdate(private val headerIndexData: MatchHeaderIndexData) :
    suspend (TodayViewModelState) -> TodayViewModelState {

    override suspend fun invoke(state: TodayViewModelState): TodayViewModelState =
        state.copy(
            headerIndexData = state.headerIndexData.copy(
                forceIndexScroll = headerIndexData.forceIndexScroll
            )
        )
}
