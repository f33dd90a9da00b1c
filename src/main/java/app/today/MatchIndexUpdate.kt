/*
 * Folds a match queue into the state: the queue becomes the match list, the given match becomes
 * the nearest match, and the header gets the match's queue position plus the scroll flag.
 */
package app.today

import com.google.common.collect.EvictingQueue
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import kotlinx.collections.immutable.toImmutableList

class MatchIndexUpdate(
    val matchQueue: EvictingQueue<MatchUI>,
    private val match: MatchUI,
    private val forceIndexScroll: Boolean
) : suspend (TodayViewModelState) -> TodayViewModelState {

    override suspend fun invoke(state: TodayViewModelState): TodayViewModelState {
        // Falls back to the middle of the queue when the match is not in it
        val nearestIndex =
            matchQueue.indexOf(match).takeIf {
                it != -1
            } ?: (matchQueue.size / 2)
        val indexData = MatchHeaderIndexData(nearestIndex, forceIndexScroll)
        return state.copy(
            matches = matchQueue.toImmutableList(),
            nearestMatch = match,
            headerIndexData = indexData
        )
    }
}
