/*
 * Wraps a single RankingView call, so a fixed set of ranking arguments can be rendered later by
 * invoking the object.
 */
package preview.rank

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList

/**
 * Several fields reach RankingView under other parameter names: showSheet becomes
 * hasPlayOffMatches, hasLegend becomes isHighlighted and onRetry becomes onCodeClick. Changing
 * what one of these fields means therefore changes what RankingView receives for that parameter.
 */
class RankingViewContent(
    private val modifier: Modifier,
    private val rankUI: CompetitionRankUI,
    private val leagueItems: ImmutableList<Nothing>?,
    private val groupItems: ImmutableList<Nothing>?,
    private val title: String,
    private val matches: List<Nothing>?,
    private val showSheet: Boolean,
    private val legendItems: ImmutableList<Nothing>,
    private val subStage: RankSubStage,
    private val sport: Sport,
    private val sheetState: BottomSheetState,
    private val hasLegend: Boolean,
    private val onMatchClick: (Any?) -> Unit,
    private val onCalendarEventClick: (Any?) -> Unit,
    private val onTicketClick: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // leagueItems and groupItems map to squadRanks and leagueGroups, and onCalendarEventClick
        // maps to onCalendarClick. All other arguments keep their field names.
        RankingView(
            modifier = modifier,
            rankUI = rankUI,
            squadRanks = leagueItems,
            leagueGroups = groupItems,
            title = title,
            matches = matches,
            hasPlayOffMatches = showSheet,
            legendItems = legendItems,
            subStage = subStage,
            sport = sport,
            sheetState = sheetState,
            isHighlighted = hasLegend,
            onMatchClick = onMatchClick,
            onCalendarClick = onCalendarEventClick,
            onTicketClick = onTicketClick,
            onCodeClick = onRetry,
        )
    }
}
