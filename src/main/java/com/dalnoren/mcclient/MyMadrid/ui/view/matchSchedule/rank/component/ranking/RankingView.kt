/*
 * Shows a competition ranking as a single scrolling list. RankingView collects the ranking data,
 * optional groups, squads, matches and click callbacks, and passes them unchanged to
 * RankingLazyListBuilder, which adds the rows to the list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.theme.AppTheme

import kotlinx.collections.immutable.ImmutableList
import preview.rank.RankingLazyListBuilder

const val STATISTICS_BASKET_COMPONENT_WIDTH = 38
const val STATISTICS_FOOTBALL_COMPONENT_WIDTH = 29

/**
 * The default for hasPlayOffMatches is worked out from rankUI. A PlayOffContent with two matches
 * gives true. A PlayOffContent with no matches, or any other rankUI type, gives false. A caller
 * can pass its own value instead.
 */
@Composable
fun RankingView(
    modifier: Modifier = Modifier,
    rankUI: CompetitionRankUI,
    leagueGroups: ImmutableList<LeagueGroup>? = null,
    squadRanks: ImmutableList<SquadRank>? = null,
    title: String? = null,
    matches: List<MatchUI>? = null,
    isHighlighted: Boolean,
    legendItems: ImmutableList<RankStatus>,
    subStage: RankSubStage? = null,
    sport: Sport,
    sheetState: BottomSheetState? = null,
    hasPlayOffMatches: Boolean = rankUI is CompetitionRankUI.PlayOffContent && rankUI.matches.isNotEmpty(),
    onTicketClick: ((MatchUI) -> Unit)? = null,
    onCalendarClick: ((MatchUI) -> Unit)? = null,
    onCodeClick: ((String) -> Unit)? = null,
    onMatchClick: ((MatchUI) -> Unit)? = null
) {
    // Vertical content padding comes from a dimension resource, so the space above the first item
    // and below the last item scrolls with the list.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = dimensionResource(2131166297)),
    ) {
        // The builder is called with this LazyListScope, so it adds items to this LazyColumn.
        // Several arguments are renamed on the way in: hasPlayOffMatches becomes showSheet,
        // isHighlighted becomes hasLegend, squadRanks becomes leagueItems, and leagueGroups
        // becomes groupItems.
        RankingLazyListBuilder(
            showSheet = hasPlayOffMatches,
            rankUI = rankUI,
            leagueItems = squadRanks,
            title = title,
            sport = sport,
            subStage = subStage,
            matches = matches,
            onMatchClick = onMatchClick,
            onCalendarEventClick = onCalendarClick,
            onTicketClick = onTicketClick,
            onCodeClick = onCodeClick,
            groupItems = leagueGroups,
            hasLegend = isHighlighted,
            legendItems = legendItems,
            sheetState = sheetState
        ).invoke(this)
    }
}

@Preview
@Composable
fun RankingGroupViewPreview() {
    AppTheme {
    }
}
