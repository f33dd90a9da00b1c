package preview.rank

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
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
 * Emits the ranking rows into a LazyListScope. It is not composable itself; only the item lambdas
 * compose.
 */
class RankingLazyListBuilder(
    private val showSheet: Boolean,
    private val rankUI: CompetitionRankUI,
    private val leagueItems: ImmutableList<Nothing>?,
    private val title: String,
    private val sport: Sport,
    private val subStage: RankSubStage,
    private val matches: List<Nothing>?,
    private val onMatchClick: (Any?) -> Unit,
    private val onCalendarEventClick: (Any?) -> Unit,
    private val onTicketClick: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val groupItems: ImmutableList<Nothing>?,
    private val hasLegend: Boolean,
    private val legendItems: ImmutableList<Nothing>,
    private val sheetState: BottomSheetState,
) {
    operator fun LazyListScope.invoke() {
        // The selector is added before any content, so when shown it is always the first row.
        if (showSheet) {
            item {
                RankSelectorItem(subStage = subStage, sheetState = sheetState)()
            }
        }
        when (rankUI) {
            is CompetitionRankUI.League -> {
                // Nothing is emitted for a null or empty league table.
                leagueItems?.let { items ->
                    if (items.isNotEmpty()) {
                        leagueView(
                            rows = items,
                            title = title,
                            sport = sport,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.League -> {
                // The first true branch wins. A league table shows only for a league sub-stage
                // with rows. Otherwise knockout matches are used, and if neither has data no rows
                // are added.
                when {
                    isLeague(subStage) && !leagueItems.isNullOrEmpty() -> {
                        leagueView(
                            rows = leagueItems,
                            title = title,
                            sport = sport,
                        )
                    }

                    !matches.isNullOrEmpty() -> {
                        koMatchesView(
                            matches = matches,
                            onMatchClick = onMatchClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onCalendarEventClick = onCalendarEventClick,
                            onTicketClick = onTicketClick,
                            onRetry = onRetry,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.Group -> {
                when {
                    // Same fallback as the league case: group rows take priority only in a groups
                    // sub-stage.
                    isGroups(subStage) && !groupItems.isNullOrEmpty() -> {
                        groupView(rows = groupItems, sport = sport)
                    }

                    !matches.isNullOrEmpty() -> {
                        koMatchesView(
                            matches = matches,
                            onMatchClick = onMatchClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onCalendarEventClick = onCalendarEventClick,
                            onTicketClick = onTicketClick,
                            onRetry = onRetry,
                        )
                    }
                }
            }

            is CompetitionRankUI.PlayOffContent.PlayOff -> {
                // Play-off content only ever shows knockout matches.
                matches?.let { items ->
                    if (items.isNotEmpty()) {
                        koMatchesView(
                            matches = items,
                            onMatchClick = onMatchClick,
                            matchCardType = MatchCardType.RANK_FIRST,
                            onCalendarEventClick = onCalendarEventClick,
                            onTicketClick = onTicketClick,
                            onRetry = onRetry,
                        )
                    }
                }
            }
        }
        // Legend rows always come after the main content. Lazy list keys must be unique, and a
        // duplicate key throws at runtime.
        if (hasLegend) {
            itemsIndexed(legendItems, key = StateSaverDispatcher(15)) { _, row ->
                LegendRow(legendRow = row)
            }
        }
    }
}
