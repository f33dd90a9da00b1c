/*
 * Models the states of a competition ranking screen as a closed set of variants. A plain league
 * holds a table of squads. The play-off variants also hold sub-stages, the selected sub-stage and
 * match lists, plus either group tables, a league table or no table at all. Each variant works out
 * from its own data whether the legend is shown.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model.rank

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isGroups
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.isLeague
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Because the interface is sealed, a `when` over these variants must handle every one of them.
 */
sealed interface CompetitionRankUI {
    val optaId: String
    val legendItems: ImmutableList<RankStatus>
    val showLegend: Boolean

    data class League(
        override val optaId: String,
        override val legendItems: ImmutableList<RankStatus>,
        val rankSquads: ImmutableList<SquadRank>,
    ) : CompetitionRankUI {
        /**
         * A plain league always shows its legend, even when legendItems is empty.
         */
        override val showLegend: Boolean
            get() = true
    }

    sealed interface PlayOffContent : CompetitionRankUI {
        val subStages: ImmutableList<RankSubStage>
        /**
         * This is null when no sub-stage is selected; isGroups and isLeague are called on the
         * nullable value directly.
         */
        val subStageSelected: RankSubStage?
        val matches: ImmutableList<MatchUI>
        val matchesFiltered: ImmutableList<MatchUI>
        /**
         * Matches split into lists under String keys, next to the flat filtered list.
         */
        val matchesGroupFiltered: Map<String, List<MatchUI>>

        data class Group(
            override val optaId: String,
            override val subStages: ImmutableList<RankSubStage>,
            override val subStageSelected: RankSubStage?,
            override val legendItems: ImmutableList<RankStatus>,
            override val matches: ImmutableList<MatchUI>,
            override val matchesFiltered: ImmutableList<MatchUI>,
            override val matchesGroupFiltered: Map<String, List<MatchUI>>,
            val leagueGroups: ImmutableList<LeagueGroup>,
            val leagueGroupsFiltered: ImmutableList<LeagueGroup>,
        ) : PlayOffContent {
            // The legend shows only when the filtered groups are non-empty and the selection
            // passes isGroups, so an empty filter result hides it whatever is selected.
            override val showLegend: Boolean
                get() = leagueGroupsFiltered.isNotEmpty() && subStageSelected.isGroups()
        }

        data class League(
            override val optaId: String,
            override val legendItems: ImmutableList<RankStatus>,
            override val subStages: ImmutableList<RankSubStage>,
            override val subStageSelected: RankSubStage?,
            override val matches: ImmutableList<MatchUI>,
            override val matchesFiltered: ImmutableList<MatchUI>,
            override val matchesGroupFiltered: Map<String, List<MatchUI>>,
            val rankSquads: ImmutableList<SquadRank>,
            val rankSquadsFiltered: ImmutableList<SquadRank>,
        ) : PlayOffContent {
            /**
             * This mirrors Group: both a non-empty filtered table and a selection that passes
             * isLeague are needed.
             */
            override val showLegend: Boolean
                get() = rankSquadsFiltered.isNotEmpty() && subStageSelected.isLeague()
        }

        data class PlayOff(
            override val optaId: String,
            override val subStages: ImmutableList<RankSubStage>,
            override val subStageSelected: RankSubStage?,
            override val matches: ImmutableList<MatchUI>,
            override val matchesFiltered: ImmutableList<MatchUI>,
            override val matchesGroupFiltered: Map<String, List<MatchUI>>,
        ) : PlayOffContent {
            /**
             * With no table there is nothing to explain, so the legend list is always empty and
             * showLegend is false.
             */
            override val legendItems: ImmutableList<RankStatus>
                get() = persistentListOf()
            override val showLegend: Boolean
                get() = false
        }
    }
}
