/*
 * Replaces the match list of a rank view model state.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState

/**
 * Returns a copy with the matches swapped for result; the caller must still write it back to the
 * live state.
 */
fun RankViewModel.setMatches(
    result: List<MatchUI>,
    rankViewModelState: RankViewModelState
): RankViewModelState =
    rankViewModelState.copy(
        matches = result
    )
