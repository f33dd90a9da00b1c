/*
 * Builds the Epoxy rows of a football match summary from a live match and its stats. Both public
 * properties hand simpleObservable a callback that requests a model rebuild. Each rebuild runs the
 * lazily created mappers over the current match, using empty lists or EMPTY objects while no match
 * is set. Rows are added in a fixed order: shoot-outs only when present, then score, one of two
 * line-up views, cards with substitutions, and stats unless the team is the configured women's
 * team.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import com.airbnb.epoxy.EpoxyController
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoachEntry
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.CardEntryListMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballLineUpMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballLineUpPlayerCardTypeMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.FootballLineUpPlayerListMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.ScoreEntryListMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.ShootOutEntryListMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.SubstitutionEntryListMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.TeamCoachEntryMapper
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers.TeamCoachMapper
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

/**
 * rmTeamId decides whether the stats row is built and is passed on to the compat line-up view
 * only.
 */
class MatchAreaFootballSummaryController(private val rmTeamId: String): EpoxyController() {

    /**
     * Fixed ids keep each row's identity stable across rebuilds so Epoxy can diff them; both
     * line-up variants share ID_LINE_UP, and only one of them is added per build.
     */
    companion object {

        private const val ID_SCORE = 0

        private const val ID_SHOOT_OUTS = 1

        private const val ID_LINE_UP = 2

        private const val ID_SUMMARY = 3

        private const val ID_STATS = 4

        /**
         * Only this many leading players of each side are checked for a missing position, so later
         * entries with a null position never force the compat view.
         */
        private const val LISTED_LINE_UP_SIZE = 11
    }

    /**
     * Each mapper is built on first use inside buildModels and then reused by every later rebuild.
     */
    private val scoreEntryListMapper: ScoreEntryListMapper by lazy {
        ScoreEntryListMapper()
    }

    private val shootOutEntryListMapper: ShootOutEntryListMapper by lazy {
        ShootOutEntryListMapper()
    }

    private val cardEntryListMapper: CardEntryListMapper by lazy {
        CardEntryListMapper(CardMapper())
    }

    private val substitutionEntryListMapper: SubstitutionEntryListMapper by lazy {
        SubstitutionEntryListMapper()
    }

    /**
     * The line-up mapper gets its own CardMapper instance, separate from the one given to the card
     * list mapper.
     */
    private val footballLineUpMapper: FootballLineUpMapper by lazy {
        val footballLineUpPlayerListMapper =
            FootballLineUpPlayerListMapper(CardMapper(), FootballLineUpPlayerCardTypeMapper())
        FootballLineUpMapper(footballLineUpPlayerListMapper)
    }

    private val teamCoachEntryMapper: TeamCoachEntryMapper by lazy {
        TeamCoachEntryMapper(TeamCoachMapper())
    }

    /**
     * Assigning null clears the match, so the next build shows every section with empty data.
     */
    var footballLiveMatch: FootballLiveMatch? by simpleObservable {
        requestModelBuild()
    }

    var footballMatchStatsData: FootballMatchStatsData? by simpleObservable {
        requestModelBuild()
    }

    override fun buildModels() {
        val scoreEntries: List<ScoreEntry> =
            footballLiveMatch?.let { scoreEntryListMapper.map(it) } ?: emptyList()
        val shootOutEntries: List<PenaltyShotEntry> =
            footballLiveMatch?.let { shootOutEntryListMapper.map(it) } ?: emptyList()

        val footballLineUp = footballLiveMatch?.let { footballLineUpMapper.map(it) }
            ?: FootballLineUp.EMPTY

        val teamCoachEntry = footballLiveMatch?.let { teamCoachEntryMapper.map(it) }
            ?: TeamCoachEntry.EMPTY

        val cardEntries: List<CardEntry> =
            footballLiveMatch?.let { cardEntryListMapper.map(it) } ?: emptyList()

        val substitutionEntries: List<SubstitutionEntry> =
            footballLiveMatch?.let { substitutionEntryListMapper.map(it) } ?: emptyList()

        // Stats may arrive separately from the match; until then the stats row renders
        // FootballMatchStatsData.EMPTY.
        val statsData: FootballMatchStatsData = footballMatchStatsData ?: FootballMatchStatsData.EMPTY

        // When this row is added, it comes before the score row.
        if (shootOutEntries.isNotEmpty()) {
            MatchAreaFootballShootOutsSummaryViewModel_()
                .id(ID_SHOOT_OUTS)
                .onShootOuts(shootOutEntries)
                .addTo(this)
        }

        MatchAreaFootballScoreSummaryViewModel_()
            .id(ID_SCORE)
            .onScore(scoreEntries)
            .addTo(this)

        // Use the compat line-up when a side is missing or a starter has no position
        val isOldSummary =
            footballLineUp.homeLineUp.isEmpty()
                || footballLineUp.awayLineUp.isEmpty()
                || footballLineUp.homeLineUp.take(LISTED_LINE_UP_SIZE).any { it.position == null }
                || footballLineUp.awayLineUp.take(LISTED_LINE_UP_SIZE).any { it.position == null }

        // Example: both sides have 11 starters, but the third home starter has a null position, so
        // the check is true and the compat view is used; an empty away side gives the same result.
        if (isOldSummary) {
            // The compat view takes rmTeamId but no coach entry, so teamCoachEntry is computed and
            // then not used on this path.
            MatchAreaFootballSummaryLineUpCompatViewModel_()
                    .id(ID_LINE_UP)
                    .rmTeamId(rmTeamId)
                    .onLineUp(footballLineUp)
                    .addTo(this)
        }
         else {
            // This view is the only consumer of teamCoachEntry.
            MatchAreaFootballSummaryLineUpViewModel_()
                .id(ID_LINE_UP)
                .onLineUp(footballLineUp)
                .onTeamCoachEntry(teamCoachEntry)
                .addTo(this)
            }

        // Cards and substitutions are always added, even when both lists are empty.
        MatchAreaFootballSummarySummaryViewModel_()
            .id(ID_SUMMARY)
            .onCards(cardEntries)
            .onSubstitutions(substitutionEntries)
            .addTo(this)

        // The stats row is left out only when rmTeamId equals the women's team id from the app
        // configuration.
        if (rmTeamId != AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId)
            MatchAreaFootballStatsSummaryViewModel_()
                .id(ID_STATS)
                .onStatsData(statsData)
                .addTo(this)
    }
}
