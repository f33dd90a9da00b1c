package app.live.sync

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Collects the live updates of the given match into its mutable state.
 */
suspend fun LiveMatchesManager.collectLiveMatches(
    matchId: String,
    mutableMatch: MutableState<MatchUI>
) {
    // Suspends while collect runs. Each update for matchId is merged into mutableMatch.
    collect(matchId, MergeLiveMatchCollector(mutableMatch))
}
