/*
 * Switches the selected sub-stage of a play-off ranking and rebuilds its filtered views. Each of
 * the three content kinds asks getUpdatedSubStages for the new list and selection. It then fills
 * either the match lists or the table data, depending on the kind of sub-stage now selected. The
 * full match, group and squad lists are carried over unchanged, so a later switch can rebuild any
 * view from them.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isGroups
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isLeague
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelState
import kotlinx.collections.immutable.persistentListOf

/**
 * Any rank that is not one of the three play-off kinds becomes null in the returned copy. Fields
 * other than rank are kept.
 */
fun RankViewModel.setSubStage(
    subStage: RankSubStage,
    rankViewModelState: RankViewModelState
) = rankViewModelState.copy(
    rank = when (val rank = rankViewModelState.rank) {
        is CompetitionRankUI.PlayOffContent.Group -> {
            // The pair holds the updated sub-stage list first and the selected sub-stage second.
            val newSubStages = getUpdatedSubStages(rank, subStage)

            // Match lists are only built when the selection is not a groups stage. For a groups
            // stage both stay empty, and the group tables are shown instead.
            val (matches, matchesByStage) = if (!newSubStages.second.isGroups())
                groupMatchesByStage(rank.matches, newSubStages.second)
            else persistentListOf<MatchUI>() to emptyMap()

            // The reverse of the match rule: the groups stay only while a groups stage is
            // selected.
            val leagueGroups =
                if (newSubStages.second.isGroups()) rank.leagueGroups
                else persistentListOf()

            CompetitionRankUI.PlayOffContent.Group(
                optaId = rank.optaId,
                subStages = newSubStages.first,
                subStageSelected = newSubStages.second,
                legendItems = rank.legendItems,
                matches = rank.matches,
                matchesFiltered = matches,
                matchesGroupFiltered = matchesByStage,
                leagueGroups = rank.leagueGroups,
                leagueGroupsFiltered = leagueGroups
            )

        }

        is CompetitionRankUI.PlayOffContent.League -> {
            // Same pair as in the Group case: the updated list first, then the selection.
            val newSubStages = getUpdatedSubStages(rank, subStage)

            // For a league selection the match lists stay empty, because the league table is shown
            // instead.
            val (matches, matchesByStage) = if (!newSubStages.second.isLeague())
                groupMatchesByStage(rank.matches, newSubStages.second)
            else persistentListOf<MatchUI>() to emptyMap()

            // The squad table stays only for a league selection, so at any time only one of
            // matches or squads is filled.
            val rankSquads =
                if (newSubStages.second.isLeague()) rank.rankSquads
                else persistentListOf()

            CompetitionRankUI.PlayOffContent.League(
                optaId = rank.optaId,
                legendItems = rank.legendItems,
                subStages = newSubStages.first,
                subStageSelected = newSubStages.second,
                matches = rank.matches,
                matchesFiltered = matches,
                matchesGroupFiltered = matchesByStage,
                rankSquads = rank.rankSquads,
                rankSquadsFiltered = rankSquads
            )
        }

        is CompetitionRankUI.PlayOffContent.PlayOff -> {
            // A play-off has no table view, so it only has sub-stages and matches to update.
            val newSubStages = getUpdatedSubStages(rank, subStage)

            // Matches are always grouped here, whichever sub-stage is selected.
            val (matches, matchesByStage) = groupMatchesByStage(rank.matches, newSubStages.second)

            CompetitionRankUI.PlayOffContent.PlayOff(
                optaId = rank.optaId,
                subStages = newSubStages.first,
                subStageSelected = newSubStages.second,
                matches = rank.matches,
                matchesFiltered = matches,
                matchesGroupFiltered = matchesByStage
            )
        }

        else -> null
    }
)
