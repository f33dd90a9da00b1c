/*
 * Fills a lazy list with a competition's ranking screen: an optional stage selector, then content
 * chosen by the kind of CompetitionRankUI and the current sub-stage, then an optional legend.
 * Because it is a (LazyListScope) -> Unit, an instance can be passed wherever a LazyColumn content
 * block is expected, and each call emits every item again from the constructor values. Null
 * collections are treated like empty ones, and a section with nothing to show adds no items at
 * all.
 */
package preview.rank

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingLegendItem
import app.audio.player.StateSaverDispatcher
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isGroups
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isLeague
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.groupView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.koMatchesView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.leagueView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList

/**
 * Every callback is nullable and is passed on as is, so a null handler reaches the match views
 * unchanged.
 */
class RankingLazyListBuilder(
    private val showSheet: Boolean,
    private val rankUI: CompetitionRankUI,
    private val leagueItems: ImmutableList<SquadRank>?,
    private val title: String?,
    private val sport: Sport,
    private val subStage: RankSubStage?,
    private val matches: List<MatchUI>?,
    private val onMatchClick: ((MatchUI) -> Unit)?,
    private val onCalendarEventClick: ((MatchUI) -> Unit)?,
    private val onTicketClick: ((MatchUI) -> Unit)?,
    private val onCodeClick: ((String) -> Unit)?,
    private val groupItems: ImmutableList<LeagueGroup>?,
    private val hasLegend: Boolean,
    private val legendItems: ImmutableList<RankStatus>,
    private val sheetState: BottomSheetState?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // The selector always comes first, above the ranking content, and receives the sheet state
        // even when it is null.
        if (showSheet) {
            item {
                RankSelectorItem(subStage = subStage, bottomSheetState = sheetState)
            }
        }
        // Plain leagues only ever show a table. The play-off League and Group kinds choose between
        // a table or groups and the match list. PlayOff shows only matches.
        when (rankUI) {
            is CompetitionRankUI.League -> {
                // A null or empty leagueItems adds nothing here, so the list may hold just the
                // selector and the legend.
                leagueItems?.let { items ->
                    if (items.isNotEmpty()) {
                        leagueView(
                            stage = title,
                            sport = sport,
                            rankSquads = items,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.League -> {
                // The first matching branch wins. When the sub-stage is a league phase and a table
                // exists, matches are not shown even if present. When neither branch matches,
                // nothing is added.
                when {
                    subStage.isLeague() && !leagueItems.isNullOrEmpty() -> {
                        leagueView(
                            stage = title,
                            sport = sport,
                            rankSquads = leagueItems,
                        )
                    }

                    // Reached when the sub-stage is not a league phase or the table is empty.
                    // These cards use RANK_FIRST styling and the code click handler, unlike the
                    // RANK_SECONDARY sheet list.
                    !matches.isNullOrEmpty() -> {
                        koMatchesView(
                            matches = matches,
                            onClick = onCodeClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onMatchAction = onMatchClick,
                            onMatchDetail = onCalendarEventClick,
                            onMatchInfo = onTicketClick,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.Group -> {
                when {
                    // Group tables take priority over matches in the same way, and need both a
                    // groups sub-stage and at least one group.
                    subStage.isGroups() && !groupItems.isNullOrEmpty() -> {
                        groupView(groupSorted = groupItems, sport = sport)
                    }

                    !matches.isNullOrEmpty() -> {
                        koMatchesView(
                            matches = matches,
                            onClick = onCodeClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onMatchAction = onMatchClick,
                            onMatchDetail = onCalendarEventClick,
                            onMatchInfo = onTicketClick,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.PlayOff -> {
                // Play-off rounds ignore subStage, leagueItems and groupItems, and show matches
                // only when the list is non-empty.
                matches?.let { items ->
                    if (items.isNotEmpty()) {
                        koMatchesView(
                            matches = items,
                            onClick = onCodeClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onMatchAction = onMatchClick,
                            onMatchDetail = onCalendarEventClick,
                            onMatchInfo = onTicketClick,
                        )
                    }
                }
            }
        }
        // With one legend entry, index 0 is both first and last, so it gets the top space and no
        // bottom space. With three entries, the middle one gets only bottom space.
        if (hasLegend) {
            // Legend: extra space above the first entry, none below the last one
            itemsIndexed(legendItems, key = StateSaverDispatcher(15)) { index, status ->
                RankingLegendItem(
                    modifier = Modifier.padding(
                        start = dimensionResource(2131166230),
                        top = if (index == 0) dimensionResource(2131166230) else 0.dp,
                        bottom = if (legendItems.lastIndex == index) 0.dp else dimensionResource(2131166239)
                    ),
                    target = status
                )
            }
        }
    }
}
